package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.CoroutineScope

/**
 * The page's social login (kind 29): the provider's SDK signs in (FanTalkTracker.loginWithSocial). A failure shows the
 * code's message; a provider the app can't sign in with itself opens the login page that the page names ([url]) in the
 * app's web screen; a cancel ends it.
 */
class SocialLoginTask(
    private val viewModel: ProfileUpdater,
    private val activity: Activity,
    private val provider: String,
    private val url: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TvingLog.d("socialLogin: provider=$provider")
        when (val result = FanTalkTracker(SdkSocialLoginClient(SocialLoginReporter(activity)), kind).loginWithSocial(activity as FragmentActivity, provider, url)) {
            is SocialLoginFailure -> Toast.makeText(activity, result.message, Toast.LENGTH_LONG).show()
            is SocialLoginFallback -> if (url.isNotEmpty()) ColorUtils.openWebView(activity, url, WebViewType.DEFAULT)
            else -> Unit
        }
    }
}
