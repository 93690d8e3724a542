// The web screen bridge's tasks that WebActionHandler kind 21 starts for a page's requests: the
// page's element value, the re-login, the social login, the profile and user info the page hands
// over, and the push info refresh.
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.model.CurrentProfile
import com.ralromex.core.webkit.js.model.SetUserInfo
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A page's value for one of its views (ViewValueCommand, kind 7), applied on the view's thread:
 * true gives the view the focus and opens the keyboard for it, false takes the focus away and
 * closes the keyboard. Nothing happens once the activity is finishing.
 */
class ViewValueRunnable(
    private val activity: Activity,
    private val view: View,
    private val value: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val input = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (value == true) {
            view.requestFocus()
            input.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            view.clearFocus()
            input.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

/**
 * What runs after the page's re-login request (kind 10): the app starts again at its intro, which
 * signs the user in anew, and the web screen closes.
 */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The same launch as WebNavigator.launchIntro (new task, reset if needed).
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        intent.component = ComponentName(activity, ScaleupIntroActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}

/**
 * The page's re-login request: the stored session is handed to the web view again (its cookies and
 * login values), then [onRefreshed] runs.
 */
fun ProfileUpdater.refreshSession(onRefreshed: () -> Unit) {
    viewModelScope.launch {
        updateWebViewValues()
        onRefreshed()
    }
}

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
        when (val result = FanTalkTracker(SdkSocialLoginClient(), kind).loginWithSocial(activity as FragmentActivity, provider, url)) {
            is SocialLoginFailure -> Toast.makeText(activity, result.message, Toast.LENGTH_LONG).show()
            is SocialLoginFallback -> if (url.isNotEmpty()) ColorUtils.openWebView(activity, url, WebViewType.DEFAULT)
            else -> Unit
        }
    }
}

/**
 * The end of a page's setCurrentProfile (kind 0) or setUserInfo (kind 1): a failure is logged, a
 * success too.
 */
class CommandCallback(private val command: Any, private val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        val name = if (kind == 0) "setCurrentProfile" else "setUserInfo"
        val error = result.exceptionOrNull()
        if (error != null) {
            TvingLog.e("$name failed: ${error.message}")
        } else {
            TvingLog.d("$name done: $command")
        }
    }
}

/**
 * Stores the profile the page chose as the signed-in profile (its number, name, image and token)
 * and hands the web view the new values.
 */
class UpdateProfileTask(
    private val viewModel: ProfileUpdater,
    private val profile: CurrentProfile,
    private val callback: (Result<Unit>) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val preferences = viewModel.userRepository.local.preferenceStore
            preferences.put("PROFILE_NO", profile.profileNo?.toString() ?: "")
            preferences.put("PROFILE_NAME", profile.profileName ?: "")
            preferences.put("PROFILE_IMAGE", profile.profileImagePath ?: "")
            preferences.put("PROFILE_TOKEN", profile.profileToken ?: "")
            viewModel.updateWebViewValues()
        }
        callback(result)
    }
}

/**
 * Stores the user info the page hands over (customer number, id, name, type and the service
 * token) and hands the web view the new values.
 */
class SetUserInfoTask(
    private val userInfo: SetUserInfo,
    private val viewModel: ProfileUpdater,
    private val callback: (Result<Unit>) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val preferences = viewModel.userRepository.local.preferenceStore
            preferences.put("CUST_NO", userInfo.custNo.toString())
            preferences.put("CUST_ID", userInfo.custId)
            preferences.put("CUST_NAME", userInfo.custName ?: "")
            preferences.put("CUST_TYPE", userInfo.custType)
            preferences.put("TVING_TOKEN", userInfo.tvingToken)
            viewModel.updateWebViewValues()
        }
        callback(result)
    }
}

/**
 * The push settings in the app's preferences: kind 1 brings the stored service flags in line with
 * the system's notification setting (a page's getNotificationSettings), kind 2 stores the push info
 * the page sends (updatePushInfo).
 */
class PushInfoTask(
    private val viewModel: ProfileUpdater,
    private val pushInfo: PushInfoVo?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ProfileUpdater, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(viewModel, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = ComponentHolder(PushPreferences(viewModel.deviceInfo.context, viewModel.userRepository.local.preferenceStore) as Any?)
        if (kind == 2) {
            pushInfo?.let { settings.savePushInfo(it) }
        } else {
            settings.loadPushInfo()
        }
    }
}

/**
 * The confirm button of a dialog the page asked for (kind 27): the page hears onConfirmDialog with
 * the dialog's id, as the web screen's own dialogs answer it.
 */
fun CallbackAdapter(command: ShowDialogCommand, kind: Int): (Boolean) -> Unit = {
    val script = com.ralromex.core.webkit.js.createJavaScriptFunction("onConfirmDialog", mapOf("id" to command.dialogInfo.id))
    TvingLog.d(script)
    command.webView?.loadUrl(script)
}

/** What [WebJsViewModel.fetchAndNavigate] runs when no link can be navigated to. */
typealias WebFallbackTask = FallbackAction

/** The link pair a floating web page is navigated with (the twin of ProfileUpdater's KeyValueEvent). */
typealias NavigationRequest = KeyValueEvent

/**
 * Decides for the ad and partner pages (banner_AD, smr, myTown) whether a URL leaves the web view:
 * any URL outside the app's own service hosts opens outside the app.
 */
class ExternalUrlHandler(private val matcher: DeepLinkMatcher) {
    fun handle(url: String): Boolean {
        val uri = android.net.Uri.parse(url)
        return !matcher.isAllowedHost(uri.scheme, uri.host)
    }
}

/** The web navigator's rule for URLs that leave the web view, over its deep-link host matcher. */
val WebNavigator.urlHandler: ExternalUrlHandler get() = ExternalUrlHandler(navigationHost)

/**
 * After a completed charge or plan change (ScaleupWebViewClient): the signed-in state is read
 * again and the screens are asked to refresh, so those showing the user's points and passes reload
 * them.
 */
suspend fun ProfileUpdater.updateUserPointInfo() {
    authStore.refreshSignedInState()
    authStore.emitRefreshUi()
}
