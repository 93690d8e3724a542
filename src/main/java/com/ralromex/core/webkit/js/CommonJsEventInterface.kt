/*
 * Turns calls from a web page's JavaScript into typed event objects and queues them on one
 * buffered channel that native code reads through webJsEventFlow. Each exposed method logs its
 * argument, may parse it with fromJsonString into a model, and sends at most one event. Requests
 * with no payload send a singleton and use the json only for logging. Methods that parse send
 * nothing when parsing yields null, and the url-based ones also drop the call when url is null.
 * showSpinner, hideSpinner, getChangedUiType and sendBrazeCustomEvent only delegate to the
 * WebJsEventInterface implementation.
 */
package com.ralromex.core.webkit.js

import android.webkit.JavascriptInterface

import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.model.AmplitudeEvent
import com.ralromex.core.webkit.js.model.DialogInfo
import com.ralromex.core.webkit.js.model.LogOut
import com.ralromex.core.webkit.js.model.OpenFloatingWebViewInfo
import com.ralromex.core.webkit.js.model.ShowBottomSheetInfo
import com.ralromex.core.webkit.js.model.WebPage
import com.ralromex.core.webkit.js.model.WebShareInfo
import com.ralromex.logger.TvingLog

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.OpenUrl
import unnamed.PushWebViewRequest as PushWebView
import unnamed.ModalWebView
import unnamed.LogOutAction
import unnamed.ShowDialogAction
import unnamed.ShowBottomSheetAction
import unnamed.OpenFloatingWebView
import unnamed.SendAmplitudeEvent
import unnamed.SetServiceNotificationAction
import unnamed.ShareLink3 as ShareLink
import unnamed.CloseWebView
import unnamed.InitAppConfigurationRequestEvent as GetInitAppConfigurationInfo
import unnamed.PushPermissionRequestEvent as GetPushNotificationPermission
import unnamed.SafeAreaRequestEvent as GetSafeArea
import unnamed.GetServiceNotification
import unnamed.NeedsPushNotificationPermission
import unnamed.OpenAppSystemSetting

class CommonJsEventInterface : WebJsEventInterface {
    override val tag: String = CommonJsEventInterface::class.java.name
    override val bridgeName: String
        get() = INTERFACE_NAME

    /**
     * Channel.BUFFERED uses kotlinx's default capacity, so trySend never suspends the WebView
     * bridge thread that calls these methods; when the buffer is full, trySend returns a failure
     * and that event is not queued.
     */
    override val channel = Channel<Any>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, so two collectors split the events
     * between them instead of each seeing every one.
     */
    override val webJsEventFlow: Flow<Any>
        get() = channel.receiveAsFlow()

    @JavascriptInterface
    fun needsPushNotificationPermission(json: String) {
        TvingLog.i("needsPushNotificationPermission: $json")
        channel.trySend(NeedsPushNotificationPermission)
    }

    @JavascriptInterface
    fun getPushNotificationPermission(json: String) {
        TvingLog.i("getPushNotificationPermission: ($json)")
        channel.trySend(GetPushNotificationPermission)
    }

    @JavascriptInterface
    fun openAppSystemSetting(json: String) {
        TvingLog.i("openAppSystemSetting: $json")
        channel.trySend(OpenAppSystemSetting)
    }

    @JavascriptInterface
    override fun getInitAppConfigurationInfo(json: String) {
        TvingLog.i("getInitAppConfigurationInfo (parameter: $json)")
        channel.trySend(GetInitAppConfigurationInfo)
    }

    @JavascriptInterface
    fun getSafeArea(json: String) {
        TvingLog.i("getSafeArea : ($json)")
        channel.trySend(GetSafeArea)
    }

    /**
     * Overridden so the method is annotated in this class; the actual handling stays in the
     * WebJsEventInterface implementation.
     */
    @JavascriptInterface
    override fun sendBrazeCustomEvent(json: String) {
        super.sendBrazeCustomEvent(json)
    }

    @JavascriptInterface
    fun getServiceNotification(json: String) {
        TvingLog.i("getServiceNotification: $json")
        channel.trySend(GetServiceNotification)
    }

    @JavascriptInterface
    fun setServiceNotification(json: String) {
        TvingLog.i("setServiceNotification: $json")
        // Only a successfully parsed PushInfoVo is wrapped and sent, while the log line above runs
        // for every call.
        fromJsonString<PushInfoVo>(json)?.let {
            channel.trySend(SetServiceNotificationAction(it))
        }
    }

    @JavascriptInterface
    fun modalWebView(json: String) {
        // Logging and sending are both gated on a parsed WebPage with a non-null url, so a payload
        // such as {"url":null} leaves no log line and no event.
        fromJsonString<WebPage>(json)?.let { webPage ->
            webPage.url?.let {
                TvingLog.i("modalWebView : ($webPage)")
                channel.trySend(ModalWebView(it))
            }
        }
    }

    @JavascriptInterface
    fun pushWebView(json: String) {
        // Same url gate as modalWebView, but the queued event is PushWebViewRequest, imported here
        // under the alias PushWebView.
        fromJsonString<WebPage>(json)?.let { webPage ->
            webPage.url?.let {
                TvingLog.i("pushWebView : ($webPage)")
                channel.trySend(PushWebView(it))
            }
        }
    }

    @JavascriptInterface
    override fun shareLink(json: String) {
        // Passes url and title separately with no null gate of its own, so whatever the parsed
        // WebShareInfo holds is forwarded.
        fromJsonString<WebShareInfo>(json)?.let {
            TvingLog.i("shareLink : ($it)")
            channel.trySend(ShareLink(it.url, it.title))
        }
    }

    @JavascriptInterface
    override fun showSpinner(json: String) {
        super.showSpinner(json)
    }

    @JavascriptInterface
    override fun hideSpinner(json: String) {
        super.hideSpinner(json)
    }

    @JavascriptInterface
    override fun getChangedUiType(json: String) {
        super.getChangedUiType(json)
    }

    @JavascriptInterface
    override fun sendAmplitudeEvent(parameter: String) {
        // Sends the parsed AmplitudeEvent itself rather than the raw parameter string.
        fromJsonString<AmplitudeEvent>(parameter)?.let {
            TvingLog.i("sendAmplitudeEvent : ($it)")
            channel.trySend(SendAmplitudeEvent(it))
        }
    }

    @JavascriptInterface
    fun showBottomSheet(parameter: String) {
        fromJsonString<ShowBottomSheetInfo>(parameter)?.let {
            // Logs the raw parameter string, not the parsed ShowBottomSheetInfo.
            TvingLog.i("showBottomSheet : ($parameter)")
            channel.trySend(ShowBottomSheetAction(it))
        }
    }

    @JavascriptInterface
    fun showDialog(json: String) {
        fromJsonString<DialogInfo>(json)?.let {
            TvingLog.i("showDialog :$json")
            channel.trySend(ShowDialogAction(it))
        }
    }

    @JavascriptInterface
    fun openUrl(json: String) {
        // Same gate as modalWebView and pushWebView; only the queued event type differs.
        fromJsonString<WebPage>(json)?.let { webPage ->
            webPage.url?.let {
                TvingLog.i("openUrl : ($webPage)")
                channel.trySend(OpenUrl(it))
            }
        }
    }

    @JavascriptInterface
    fun closeWebView(json: String) {
        TvingLog.i("closeWebView : ($json)")
        channel.trySend(CloseWebView)
    }

    @JavascriptInterface
    fun logout(json: String) {
        // The LogOutAction is built from the url field alone, so a LogOut payload with a null url
        // produces no event.
        fromJsonString<LogOut>(json)?.let { logout ->
            logout.url?.let {
                TvingLog.i("logout : ($json)")
                channel.trySend(LogOutAction(it))
            }
        }
    }

    @JavascriptInterface
    fun openFloatingWebView(json: String) {
        fromJsonString<OpenFloatingWebViewInfo>(json)?.let {
            TvingLog.i("openFloatingWebView : ($json)")
            // url and nativeAnimated are forwarded as read from the payload; there is no url null
            // check here, unlike openUrl.
            channel.trySend(OpenFloatingWebView(it.url, it.nativeAnimated))
        }
    }

    companion object {
        /**
         * Returned through bridgeName as the name this interface is exposed under.
         */
        private const val INTERFACE_NAME = "TvingAndroid"
    }
}
