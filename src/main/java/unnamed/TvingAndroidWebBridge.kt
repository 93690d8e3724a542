/*
 * Receives calls from page JavaScript through methods marked @JavascriptInterface and turns each
 * one into an action object handed to actionHandler. Most methods log the raw string, decode it
 * with parseJson into a model, and return without dispatching when decoding yields null. Others
 * ignore the payload and pass only the WebView. The four lateinit properties are shared state that
 * the owner must assign before the page calls in. Android runs these methods on a WebView
 * background thread, so actionHandler receives actions off the main thread.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.ImagePayloadGuard
import com.ralromex.core.webkit.js.model.AccessToken
import com.ralromex.core.webkit.js.model.AmplitudeEvent
import com.ralromex.core.webkit.js.model.CloseModalWebViewInfo
import com.ralromex.core.webkit.js.model.CurrentProfile
import com.ralromex.core.webkit.js.model.CustomEvent
import com.ralromex.core.webkit.js.model.DialogInfo
import com.ralromex.core.webkit.js.model.HapticFeedbackEvent
import com.ralromex.core.webkit.js.model.NavigationBarVisibilityInfo
import com.ralromex.core.webkit.js.model.OpenFloatingWebViewInfo
import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo
import com.ralromex.core.webkit.js.model.SetUserInfo
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.model.SocialLoginInfo
import com.ralromex.core.webkit.js.model.ToastInfo
import com.ralromex.core.webkit.js.model.WebPage
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import com.ralromex.web.scaleup.type.WebViewType
import unnamed.GsonHolder.gson

class TvingAndroidWebBridge : JsBridge {

    /**
     * Fixed name; the same string is passed as the first argument to
     * ImagePayloadGuard.tooLargeResult below.
     */
    override val bridgeName: String get() {
        return "TvingAndroid"
    }

    /**
     * Sole outlet of every bridge method; reading it before assignment throws
     * UninitializedPropertyAccessException, as do the other lateinit properties.
     */
    lateinit var actionHandler: (Any) -> Unit
    /**
     * Never invoked here; closeWebView only wraps it in CloseWebViewAction.
     */
    lateinit var closeHandler: (Any) -> Unit
    /**
     * Attached only to the modal and push navigation actions.
     */
    lateinit var webViewType: WebViewType

    lateinit var webView: WebView

    // Parses a bridge payload; blank input, a bare "\"\"" or malformed JSON yield null.
    // Large payloads are logged by length only.
    private inline fun <reified T> parseJson(jsonString: String, logFullInput: Boolean = true): T? {
        if (logFullInput) {
            TvingLog.d("TvingAndroid: input jsonString: $jsonString")
        } else {
            TvingLog.d("TvingAndroid: input jsonString (length=${jsonString.length}, \uc6d0\ubb38 \uc0dd\ub7b5)")
        }
        if (jsonString.isBlank() || jsonString == "\"\"") {
            TvingLog.d("TvingAndroid: Empty jsonString")
            return null
        }
        return try {
            // reified T lets the runtime class reach Gson; a JSON null literal also decodes to
            // null, so callers treat it like empty input.
            gson.fromJson(jsonString, T::class.java)
        } catch (e: Exception) {
            // Any decode failure becomes null rather than an exception escaping across the bridge,
            // so callers simply drop the call.
            TvingLog.e("TvingAndroid: parse Error(${e.getStringPrintStackTrace()})")
            null
        }
    }

    @JavascriptInterface
    fun logout(jsonString: String) {
        TvingLog.i("logout : ($jsonString)")
        // The payload is only logged; Logout is dispatched whatever the page sends.
        actionHandler(Logout)
    }

    @JavascriptInterface
    fun setUser(jsonString: String) {
        TvingLog.i("setUser : ($jsonString)")
        // When parseJson yields null, no action is sent and the page gets no signal.
        val userInfo = parseJson<SetUserInfo>(jsonString) ?: return
        actionHandler(TvingSetUserAction(userInfo, webView))
    }

    @JavascriptInterface
    fun sendAmplitudeEvent(jsonString: String) {
        // Logged after decoding, so malformed input is logged only inside parseJson.
        val event = parseJson<AmplitudeEvent>(jsonString) ?: return
        TvingLog.i("sendAmplitudeEvent : ($event)")
        actionHandler(SendAmplitudeEventAction(event))
    }

    @JavascriptInterface
    fun setServiceNotification(jsonString: String) {
        TvingLog.i("setServiceNotification: $jsonString")
        val pushInfo = parseJson<PushInfoVo>(jsonString) ?: return
        actionHandler(SetServiceNotificationAction(pushInfo))
    }

    @JavascriptInterface
    fun getServiceNotification(jsonString: String) {
        TvingLog.i("getServiceNotification: $jsonString")
        // The payload is ignored; the action gets the WebView instead of any page data.
        actionHandler(GetServiceNotificationAction(webView))
    }

    @JavascriptInterface
    fun needsPushNotificationPermission(jsonString: String) {
        TvingLog.i("needsPushNotificationPermission: $jsonString")
        actionHandler(NeedsPushNotificationPermissionAction(webView))
    }

    @JavascriptInterface
    fun getPushNotificationPermission(jsonString: String) {
        TvingLog.i("getPushNotificationPermission: ($jsonString)")
        actionHandler(GetPushNotificationPermissionAction(webView))
    }

    @JavascriptInterface
    fun openUrl(jsonString: String) {
        val webPage = parseJson<WebPage>(jsonString) ?: return
        TvingLog.i("openUrl : ($webPage)")
        // A missing url becomes an empty string and is still dispatched, unlike modalWebView and
        // pushWebView, which drop the call.
        actionHandler(OpenUrlAction(webView, webPage.url ?: ""))
    }

    @JavascriptInterface
    fun openAppSystemSetting(jsonString: String) {
        TvingLog.i("openAppSystemSetting: $jsonString")
        actionHandler(OpenAppSystemSettingAction(webView))
    }

    @JavascriptInterface
    fun modalWebView(jsonString: String) {
        val webPage = parseJson<WebPage>(jsonString) ?: return
        // A payload without url stops here, so the navigation action never carries a null address.
        val url = webPage.url ?: return
        TvingLog.i("modalWebView : ($webPage)")
        actionHandler(ModalWebViewAction(url, webViewType))
    }

    @JavascriptInterface
    fun pushWebView(jsonString: String) {
        val webPage = parseJson<WebPage>(jsonString) ?: return
        val url = webPage.url ?: return
        TvingLog.i("pushWebView : ($webPage)")
        actionHandler(PushWebViewAction(url, webViewType))
    }

    @JavascriptInterface
    fun closeWebView(jsonString: String) {
        TvingLog.i("closeWebView : ($jsonString)")
        // Closing is delegated: the action carries closeHandler rather than this method calling
        // it.
        actionHandler(CloseWebViewAction(closeHandler))
    }

    @JavascriptInterface
    fun closeModalWebView(jsonString: String) {
        TvingLog.i("closeModalWebView : ($jsonString)")
        // Empty or unparsable input falls back to a default CloseModalWebViewInfo, so the modal
        // close is dispatched on every call.
        val closeModalWebViewInfo = parseJson<CloseModalWebViewInfo>(jsonString) ?: CloseModalWebViewInfo()
        actionHandler(CloseModalWebViewAction(closeModalWebViewInfo))
    }

    @JavascriptInterface
    fun requestReload(jsonString: String) {
        TvingLog.i("requestReload : ($jsonString)")
        // Payload ignored; the same RequestReloadAction object is sent each time.
        actionHandler(RequestReloadAction)
    }

    @JavascriptInterface
    fun showDialog(jsonString: String) {
        val dialogInfo = parseJson<DialogInfo>(jsonString) ?: return
        TvingLog.i("showDialog :$jsonString")
        actionHandler(TvingShowDialogAction(webView, dialogInfo))
    }

    @JavascriptInterface
    fun shareLink(jsonString: String) {
        val shareLink = parseJson<ShareLink>(jsonString) ?: return
        TvingLog.i("shareLink : ($shareLink)")
        // Missing title or url are replaced by empty strings, so a share action is sent even for
        // {}.
        actionHandler(TvingShareLinkAction(shareLink.title ?: "", shareLink.url ?: ""))
    }

    @JavascriptInterface
    fun showToast(jsonString: String) {
        TvingLog.i("showToast : ($jsonString)")
        val toastInfo = parseJson<ToastInfo>(jsonString) ?: return
        // message is passed through as decoded, without a default.
        actionHandler(ToastAction(toastInfo.message))
    }

    @JavascriptInterface
    fun sendAppsflyerEvent(jsonString: String) {
        // This method and the two that follow decode the same CustomEvent shape and differ only in
        // the action class they wrap it in.
        val sendAppsflyerEventWrapper = parseJson<CustomEvent>(jsonString) ?: return
        TvingLog.i("sendAppsflyerEvent : ($sendAppsflyerEventWrapper)")
        actionHandler(SendAppsflyerEventAction(sendAppsflyerEventWrapper))
    }

    @JavascriptInterface
    fun sendBrazeCustomEvent(jsonString: String) {
        val sendBrazeEventWrapper = parseJson<CustomEvent>(jsonString) ?: return
        TvingLog.i("sendBrazeCustomEvent : ($sendBrazeEventWrapper)")
        actionHandler(SendBrazeEventAction(sendBrazeEventWrapper))
    }

    @JavascriptInterface
    fun sendHackleEvent(jsonString: String) {
        val sendHackleEventWrapper = parseJson<CustomEvent>(jsonString) ?: return
        TvingLog.i("sendHackleEvent : ($sendHackleEventWrapper)")
        actionHandler(SendHackleEventAction(sendHackleEventWrapper))
    }

    @JavascriptInterface
    fun startSocialLogin(jsonString: String) {
        TvingLog.i("startSocialLogin : ($jsonString)")
        val socialLoginInfo = parseJson<SocialLoginInfo>(jsonString) ?: return
        actionHandler(SocialLoginAction(socialLoginInfo, webView))
    }

    @JavascriptInterface
    fun getInitAppConfigurationInfo(jsonString: String) {
        TvingLog.i("getInitAppConfigurationInfo (parameter: $jsonString)")
        actionHandler(GetInitAppConfigurationInfoAction(webView))
    }

    @JavascriptInterface
    fun setNavigationBarVisibility(jsonString: String) {
        val info = parseJson<NavigationBarVisibilityInfo>(jsonString) ?: return
        TvingLog.i("setNavigationBarVisibility : (hidden=${info.hidden})")
        // Only hidden is forwarded; the rest of the info object stays here.
        actionHandler(SetNavigationBarVisibilityAction(info.hidden))
    }

    @JavascriptInterface
    fun setAccessToken(jsonString: String) {
        // The payload carries the token, so only its length is logged.
        TvingLog.i("setAccessToken : (length=${jsonString.length})")
        // Full-input logging is off so the token text is not written by parseJson's first log
        // line.
        val accessToken = parseJson<AccessToken>(jsonString, logFullInput = false) ?: return
        // A missing token field yields an empty string that is still dispatched.
        actionHandler(SetAccessTokenAction(accessToken.accessToken ?: ""))
    }

    @JavascriptInterface
    fun getSafeArea(jsonString: String) {
        TvingLog.i("getSafeArea : ($jsonString)")
        actionHandler(GetSafeAreaAction(webView))
    }

    @JavascriptInterface
    fun hapticFeedback(jsonString: String) {
        TvingLog.i("hapticFeedback : ($jsonString)")
        val hapticFeedbackEvent = parseJson<HapticFeedbackEvent>(jsonString) ?: return
        // Only hapticType leaves this method; the WebView is included alongside it.
        actionHandler(TvingHapticFeedbackAction(webView, hapticFeedbackEvent.hapticType))
    }

    @JavascriptInterface
    fun openFloatingWebView(jsonString: String) {
        TvingLog.i("openFloatingWebView : ($jsonString)")
        val info = parseJson<OpenFloatingWebViewInfo>(jsonString) ?: return
        // url and nativeAnimated are forwarded as decoded, with no null check here.
        actionHandler(OpenFloatingWebViewAction(info.url, info.nativeAnimated))
    }

    @JavascriptInterface
    fun shareSocialMedia(jsonString: String) {
        TvingLog.i("shareSocialMedia (length=${jsonString.length})")
        // The size check runs before parsing, so an oversized payload never reaches Gson or the
        // logs.
        if (ImagePayloadGuard.isTooLarge(jsonString)) {
            val result = ImagePayloadGuard.tooLargeResult("TvingAndroid", "shareSocialMedia", jsonString)
            // tooLargeResult may return null; then the call ends with no rejection action at all.
            if (result != null) {
                actionHandler(ShareSocialMediaRejectedAction(webView, result))
            }
            return
        }
        // Decoded without full logging because the payload can be large.
        val shareSocialMedia = parseJson<ShareSocialMediaInfo>(jsonString, logFullInput = false) ?: return
        actionHandler(ShareSocialMediaAction(webView, shareSocialMedia))
    }

    @JavascriptInterface
    fun saveImageToAlbum(jsonString: String) {
        TvingLog.i("saveImageToAlbum (length=${jsonString.length})")
        // Same guard as shareSocialMedia, with only the method label and rejection action
        // differing.
        if (ImagePayloadGuard.isTooLarge(jsonString)) {
            val result = ImagePayloadGuard.tooLargeResult("TvingAndroid", "saveImageToAlbum", jsonString)
            if (result != null) {
                actionHandler(SaveImageToAlbumRejectedAction(webView, result))
            }
            return
        }
        val saveImageToAlbum = parseJson<SaveImageToAlbumInfo>(jsonString, logFullInput = false) ?: return
        actionHandler(SaveImageToAlbumAction(webView, saveImageToAlbum))
    }

    @JavascriptInterface
    fun focusInput(jsonString: String) {
        TvingLog.i("focusInput : ($jsonString)")
        val focusInfo = parseJson<FocusInputInfo>(jsonString) ?: return
        val windowId = focusInfo.windowId
        // A null or blank windowId sends nothing; the check also smart-casts windowId to a
        // non-null String.
        if (!windowId.isNullOrBlank()) {
            actionHandler(TvingFocusInputAction(webView, windowId))
        }
    }

    @JavascriptInterface
    fun setProfile(jsonString: String) {
        // Logged after decoding, so what is logged is the parsed profile rather than the raw
        // string.
        val profile = parseJson<CurrentProfile>(jsonString) ?: return
        TvingLog.i("setProfile : ($profile)")
        actionHandler(TvingSetProfileAction(profile, webView))
    }
}
