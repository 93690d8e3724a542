/*
 * Reacts to values emitted to a TvingWebActivity, with mode choosing how each value is read. Mode
 * 0 sizes the top and bottom inset views from the insets. Mode 1 hides or restores the leading and
 * trailing images. Mode 2 starts the onboarding login activity for a social login provider, and
 * any other mode shows the value as a long toast.
 */
package unnamed

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.ralromex.onboarding.host.OnBoardingLoginActivity
import com.ralromex.onboarding.presenter.type.AccountType
import com.ralromex.web.scaleup.TvingWebActivity

class TvingWebActivityCollector(
    val activity: TvingWebActivity,
    val mode: Int
) : FlowCollector2 {

    /**
     * The cast of value depends on mode, so a collector must only receive values of its mode's
     * type, or emit throws ClassCastException.
     */
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                val insetsState = value as FragmentHostActivity
                val binding = activity.binding
                val topInset = insetsState.topInset()
                val insets = insetsState.insets
                // A positive top inset shows the spacer (visibility 0 is VISIBLE) and sets its
                // height; otherwise the spacer is hidden with GONE (8).
                if (topInset > 0) {
                    (binding.topInsetView as View).visibility = 0
                    val topView = binding.topInsetView as View
                    val layoutParams = topView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = insetsState.topInset()
                    topView.layoutParams = layoutParams
                } else {
                    (binding.topInsetView as View).visibility = 8
                }
                // The bottom spacer's visibility is never changed here, and a zero bottom inset
                // leaves its previous height in place.
                if (insets.bottom > 0) {
                    val bottomView = binding.bottomInsetView as View
                    val layoutParams = bottomView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.height = insets.bottom
                    bottomView.layoutParams = layoutParams
                }
            }

            1 -> {
                val booleanValue = value as Boolean
                val binding = activity.binding
                if (booleanValue) {
                    (binding.leadingImage as AppCompatImageView).visibility = 8
                    (activity.binding.trailingImage as AppCompatImageView).visibility = 8
                } else {
                    // False hands off to applyTransitionVisibility instead of simply showing both
                    // images.
                    activity.applyTransitionVisibility(binding)
                }
            }

            2 -> {
                val socialLoginRequest = value as SocialLoginRequest6
                val provider = socialLoginRequest.provider
                val url = socialLoginRequest.url
                val navigator = activity.hostNavigator
                // Picks the first supported account type whose name TextMatcher.matches against
                // the provider; with no match, nothing is launched.
                val type =
                    AccountType.supportedTypes.firstOrNull { accountType -> TextMatcher.matches(accountType.name, provider) }
                if (type != null) {
                    val intent = Intent(activity, OnBoardingLoginActivity::class.java)
                    intent.putExtra("loginType", type as Parcelable)
                    intent.putExtra("KEY_AUTH_GATE_MODE", true)
                    intent.putExtra("KEY_OAUTH_URL", url)
                    // The provider, not the url, is stored in currentUrl before the login activity
                    // is launched for a result.
                    activity.currentUrl = provider
                    activity.resultLauncher.launch(intent)
                }
            }

            else -> {
                val str = value as String
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, str, 1).show()
            }
        }
    }
}
