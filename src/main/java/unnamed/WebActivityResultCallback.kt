/*
 * Handles an activity result for the web activity. Callback type 0 stores an OAuth login result
 * for the page URL that started the login. Any other type tells the web view that the profile
 * changed.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.ralromex.core.webkit.js.onChangeProfile
import com.ralromex.web.scaleup.TvingWebActivity

internal class WebActivityResultCallback(private val activity: TvingWebActivity, private val callbackType: Int) : Consumer<ActivityResult> {

    override fun accept(value: ActivityResult) {
        when (callbackType) {
            0 -> {
                // The pending URL is cleared before the result code is checked, so a failed result
                // also consumes it, and a later result finds none and does nothing.
                activity.currentUrl?.let { originUrl ->
                    activity.currentUrl = null
                    when (value.resultCode) {
                        Activity.RESULT_OK -> {
                            // A missing token extra becomes an empty string, and an empty token
                            // records nothing. The id may stay null.
                            val token = value.data?.getStringExtra("KEY_OAUTH_TOKEN") ?: ""
                            val id = value.data?.getStringExtra("KEY_OAUTH_ID")
                            if (token.isNotEmpty()) {
                                activity.webViewModel.oauthResult.set(OAuthLoginResult(originUrl, token, id))
                            }
                        }
                        else -> { }
                    }
                }
            }
            else -> {
                activity.binding.webView.onChangeProfile()
            }
        }
    }
}
