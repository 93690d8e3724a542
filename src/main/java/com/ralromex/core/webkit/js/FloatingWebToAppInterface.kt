/*
 * Exposes methods that JavaScript in a WebView can call, and turns each call into an action object
 * for native code. Most methods log the call, treat blank or empty-string input as missing, parse
 * the JSON with Gson into a model, and on success push a wrapped action into one shared buffered
 * channel. On a parse failure nothing is sent. The two image methods check payload length first
 * and send a rejection instead of parsing when the payload is too large. Native code consumes the
 * actions by collecting webJsEventFlow, and the overrides that only call super exist to carry the
 * annotation.
 */
package com.ralromex.core.webkit.js

import android.webkit.JavascriptInterface
import com.ralromex.core.webkit.js.model.CloseFloatingWebViewInfo
import com.ralromex.core.webkit.js.model.CurrentProfile
import com.ralromex.core.webkit.js.model.CustomEvent
import com.ralromex.core.webkit.js.model.LogOut
import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo
import com.ralromex.core.webkit.js.model.SetUserInfo
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.model.SocialLoginInfo
import com.ralromex.core.webkit.js.model.ToastInfo
import com.ralromex.core.webkit.js.model.WebPage
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.CloseFloatingWebViewAction
import kotlinx.coroutines.flow.Flow
import unnamed.FloatingWebViewStorageRequest as GetFloatingWebViewStorage
import unnamed.GsonHolder
import unnamed.ResetFlowEvent as LogoutAction
import unnamed.OpenAppSettingsAction as OpenAppSystemSetting
import unnamed.OpenUrl
import unnamed.SaveImageToAlbumEvent as SaveImageToAlbum
import unnamed.SaveImageToAlbumRejected3 as SaveImageToAlbumRejected
import unnamed.SendAppsflyerEvent3 as SendAppsflyerEvent
import unnamed.SendHackleEventAction as SendHackleEvent
import unnamed.SetFloatingWebViewStorage
import unnamed.SetProfile
import unnamed.SetUser
import unnamed.ShareSocialMedia
import unnamed.ShareSocialMediaRejected
import unnamed.ShowToast
import unnamed.StartSocialLogin

class FloatingWebToAppInterface:WebJsEventInterface {

    /**
     * Prefix for every log line written by this bridge.
     */
    override val tag: String = "FloatingWebJsInterface"

    /**
     * Shared by every bridge method. trySend does not suspend the calling WebView thread; when the
     * buffer is full it returns a failure result, which no caller here inspects.
     */
    override val channel = Channel<Any>(Channel.BUFFERED)

    /**
     * Each read builds a new receiveAsFlow view over the same channel, so concurrent collectors
     * split the events between them rather than each seeing all of them.
     */
    override val webJsEventFlow: Flow<Any>
        get() = channel.receiveAsFlow()


    @JavascriptInterface
    override fun getChangedUiType(className: String) {
        super.getChangedUiType(className)
    }

    @JavascriptInterface
    override fun shareLink(jsonString: String) {
        super.shareLink(jsonString)
    }

    @JavascriptInterface
    override fun showSpinner(jsonString: String) {
        super.showSpinner(jsonString)
    }

    @JavascriptInterface
    override fun hideSpinner(jsonString: String) {
        super.hideSpinner(jsonString)
    }

    @JavascriptInterface
    fun showToast(jsonString: String) {
        TvingLog.d("$tag: showToast($jsonString)")
        TvingLog.d("$tag: input jsonString: $jsonString")
        // Blank input and the two-character JSON empty string are both treated as no payload and
        // skip Gson; the same guard opens every parsing method below.
        val resultJson = if (jsonString.isNotBlank() && jsonString != "\"\"") {
            try {
                GsonHolder.gson.fromJson(jsonString, ToastInfo::class.java)
            } catch (e: Exception) {
                // Malformed JSON or a type mismatch is logged with its stack trace and becomes
                // null, instead of escaping to the WebView thread.
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        // A null from either branch ends the call, so a bad request produces no action at all.
        resultJson?:return
        // Only the message is passed on, not the parsed object.
        channel.trySend(ShowToast(resultJson.message))
    }

    @JavascriptInterface
    override fun getInitAppConfigurationInfo(jsonString: String) {
        super.getInitAppConfigurationInfo(jsonString)
    }

    @JavascriptInterface
    fun shareSocialMedia(jsonString: String) {
        TvingLog.d("$tag : shareSocialMedia (length=${jsonString.length})")

        // 상한 초과 시 파싱을 생략하고 payloadTooLarge 결과를 보낸다.
        if (ImagePayloadGuard.isTooLarge(jsonString)) {
            // A rejection is sent only if tooLargeResult returns a result, which echoes any
            // requestId found by regex in the raw string; a null result sends nothing.
            ImagePayloadGuard.tooLargeResult(tag, "shareSocialMedia", jsonString)
                ?.let { channel.trySend(ShareSocialMediaRejected(it)) }
            return
        }

        // Only the length is logged here, whereas most other methods log the full input.
        TvingLog.d("$tag: input jsonString (length=${jsonString.length}, 원문 생략)")
        val resultJson = if (jsonString.isNotBlank() && jsonString != "\"\"") {
            try {
                GsonHolder.gson.fromJson(jsonString, ShareSocialMediaInfo::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }

        // Sends only on a successful parse; bad input is logged and otherwise ignored.
        resultJson?.let {
            channel.trySend(ShareSocialMedia(it))
        }
    }

    @JavascriptInterface
    fun setUser(inputJson: String) {
        TvingLog.d("$tag: setUser($inputJson)")
        TvingLog.d("$tag: input jsonString: $inputJson")
        val resultJson = if (inputJson.isNotBlank() && inputJson != "\"\"") {
            try {
                GsonHolder.gson.fromJson(inputJson, SetUserInfo::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        resultJson?:return
        channel.trySend(SetUser(resultJson))
    }

    @JavascriptInterface
    fun logout(inputJson: String) {
        TvingLog.d("$tag: logout($inputJson)")
        TvingLog.d("$tag: input jsonString: $inputJson")
        val resultJson = if (inputJson.isNotBlank() && inputJson != "\"\"") {
            try {
                GsonHolder.gson.fromJson(inputJson, LogOut::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        resultJson?:return
        // A missing url becomes an empty string, so LogoutAction always receives a non-null value.
        channel.trySend(LogoutAction(resultJson.url?:""))
    }

    @JavascriptInterface
    fun setProfile(inputJson: String) {
        TvingLog.d("$tag: setProfile($inputJson)")
        TvingLog.d("$tag: input jsonString: $inputJson")
        val resultJson = if (inputJson.isNotBlank() && inputJson != "\"\"") {
            try {
                GsonHolder.gson.fromJson(inputJson, CurrentProfile::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        resultJson?:return
        channel.trySend(SetProfile(resultJson))
    }

    @JavascriptInterface
    fun sendAppsflyerEvent(inputJson: String) {
        TvingLog.d("$tag: sendAppsflyerEvent($inputJson)")
        TvingLog.d("$tag: input jsonString: $inputJson")
        val resultJson = if (inputJson.isNotBlank() && inputJson != "\"\"") {
            try {
                // Uses the same model as sendHackleEvent; the two differ only in the action type
                // they send.
                GsonHolder.gson.fromJson(inputJson, CustomEvent::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        resultJson?:return
        channel.trySend(SendAppsflyerEvent(resultJson))
    }

    @JavascriptInterface
    fun sendHackleEvent(inputJson: String) {
        TvingLog.d("$tag: sendHackleEvent($inputJson)")
        TvingLog.d("$tag: input jsonString: $inputJson")
        val resultJson = if (inputJson.isNotBlank() && inputJson != "\"\"") {
            try {
                GsonHolder.gson.fromJson(inputJson, CustomEvent::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        resultJson?:return
        channel.trySend(SendHackleEvent(resultJson))
    }

    @JavascriptInterface
    override fun sendAmplitudeEvent(jsonString: String) {
        super.sendAmplitudeEvent(jsonString)
    }

    @JavascriptInterface
    fun openUrl(inputJson: String) {
        TvingLog.d("$tag: input jsonString: $inputJson")
        val webPage = if (inputJson.isNotBlank() && inputJson != "\"\"") {
            try {
                GsonHolder.gson.fromJson(inputJson, WebPage::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        // Requires both a parsed page and a non-null url; otherwise nothing is sent and only the
        // parse problem, if any, is logged.
        webPage?.url?.let {
            TvingLog.d("$tag: openUrl ($it)")
            channel.trySend(OpenUrl(it))
        }
    }

    @JavascriptInterface
    override fun sendBrazeCustomEvent(jsonString: String) {
        super.sendBrazeCustomEvent(jsonString)
    }

    @JavascriptInterface
    fun closeFloatingWebView(jsonString: String) {
        TvingLog.d("$tag: closeFloatingWebView($jsonString)")
        TvingLog.d("$tag: input jsonString: $jsonString")
        val jsonData = if (jsonString.isNotBlank() && jsonString != "\"\"") {
            try {
                GsonHolder.gson.fromJson(jsonString, CloseFloatingWebViewInfo::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        // Unlike the other parsing methods, this one always sends. Blank or unparseable input
        // falls back to a default CloseFloatingWebViewInfo, so an action is still emitted.
        channel.trySend(CloseFloatingWebViewAction(jsonData ?: CloseFloatingWebViewInfo()))
    }

    @JavascriptInterface
    fun setFloatingWebViewStorage(jsonString: String) {
        TvingLog.d("$tag: setFloatingWebViewStorage($jsonString)")
        // The string is forwarded unparsed and unchecked, including blank input, leaving
        // interpretation to the receiver.
        channel.trySend(SetFloatingWebViewStorage(jsonString))
    }

    @JavascriptInterface
    fun getFloatingWebViewStorage(something: String) {
        TvingLog.d("$tag: getFloatingWebViewStorage($something)")
        // The argument is only logged; the request is sent as a fixed value that carries no data
        // from the page.
        channel.trySend(GetFloatingWebViewStorage)
    }

    @JavascriptInterface
    fun saveImageToAlbum(jsonString: String) {
        TvingLog.d("$tag : saveImageToAlbum (length=${jsonString.length})")

        // 상한 초과 시 파싱을 생략하고 payloadTooLarge 결과를 보낸다.
        if (ImagePayloadGuard.isTooLarge(jsonString)) {
            ImagePayloadGuard.tooLargeResult(tag, "saveImageToAlbum", jsonString)
                ?.let { channel.trySend(SaveImageToAlbumRejected(it)) }
            return
        }

        // 입력 payload 는 크기만 기록하고 내용은 생략한다.
        TvingLog.d("$tag: input jsonString (length=${jsonString.length}, 원문 생략)")
        val resultJson = if (jsonString.isNotBlank() && jsonString != "\"\"") {
            try {
                GsonHolder.gson.fromJson(jsonString, SaveImageToAlbumInfo::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        // A parse failure sends nothing, not even a rejection, so only oversized input produces
        // the rejected action.
        resultJson?.let {
            channel.trySend(SaveImageToAlbum(it))
        }
    }

    @JavascriptInterface
    fun openAppSystemSetting(something: String) {
        TvingLog.d("$tag: openAppSystemSetting($something)")
        // As in getFloatingWebViewStorage, the argument is only logged and a fixed action is sent.
        channel.trySend(OpenAppSystemSetting)
    }

    @JavascriptInterface
    fun startSocialLogin(inputJson: String) {
        TvingLog.d("$tag: startSocialLogin($inputJson)")
        TvingLog.d("$tag: input jsonString: $inputJson")
        val resultJson = if (inputJson.isNotBlank() && inputJson != "\"\"") {
            try {
                GsonHolder.gson.fromJson(inputJson, SocialLoginInfo::class.java)
            } catch (e: Exception) {
                TvingLog.d("$tag: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        } else {
            TvingLog.d("$tag: Empty jsonString")
            null
        }
        resultJson?:return
        channel.trySend(StartSocialLogin(resultJson))
    }

    /**
     * Name under which addJavaScriptInterface exposes this object; page scripts call these methods
     * on a global of this name.
     */
    override val bridgeName: String
        get() = "TvingAndroid"


}
