/*
 * Turns calls from a WebView page's JavaScript into typed WebJsEvent values that the app consumes
 * as a Flow. Each @JavascriptInterface method takes one string from the page, logs it and usually
 * decodes it with Gson through parse. When decoding fails or a required field is missing, the call
 * is dropped; otherwise one event goes into the shared buffered channel. Commands with no data
 * ignore their argument and send a fixed event. The methods and parse share only the channel and
 * one Gson instance, and webJsEventFlow is the single way out to the consumer.
 */
package com.ralromex.core.webkit.js

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.model.AmplitudeEvent
import com.ralromex.core.webkit.js.model.ClipPlayListInfo
import com.ralromex.core.webkit.js.model.CustomEvent
import com.ralromex.core.webkit.js.model.DialogInfo
import com.ralromex.core.webkit.js.model.DooubTvingTalkInfo
import com.ralromex.core.webkit.js.model.HapticFeedbackEvent
import com.ralromex.core.webkit.js.model.InitialPlayerInfo
import com.ralromex.core.webkit.js.model.LogOut
import com.ralromex.core.webkit.js.model.ModerateTvingtalkInfo
import com.ralromex.core.webkit.js.model.MoreInfo
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.model.PlayerFeature
import com.ralromex.core.webkit.js.model.PlayerMode
import com.ralromex.core.webkit.js.model.PlayerViewInfo
import com.ralromex.core.webkit.js.model.ShortsKboPlayer
import com.ralromex.core.webkit.js.model.ShowBottomSheetInfo
import com.ralromex.core.webkit.js.model.SpecialInfo
import com.ralromex.core.webkit.js.model.TransitionAnimation
import com.ralromex.core.webkit.js.model.WebGameStatusViewInfo
import com.ralromex.core.webkit.js.model.WebNavigationTarget
import com.ralromex.core.webkit.js.model.WebOrientationInfo
import com.ralromex.core.webkit.js.model.WebPage
import com.ralromex.core.webkit.js.model.WebPlayerInfo
import com.ralromex.core.webkit.js.model.WebShareInfo
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import jsevent.WebJsEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * KBO 화면 WebView 내부 JS - App Bridge 기능
 */
class WebToAppInterface : WebJsEventInterface {
    /**
     * Buffered so that trySend from the WebView's JavaScript thread returns at once instead of
     * suspending; once the buffer is full, trySend fails and that event is not delivered.
     */
    override val channel = Channel<WebJsEvent>(Channel.BUFFERED)
    /**
     * One Gson instance serves every parse call; Gson instances can be shared across threads, and
     * bridge methods run on the WebView's background thread, not the main thread.
     */
    private val gson = Gson()

    @JavascriptInterface
    fun changeOrientation(kboWebOrientationInfoJson: String) {
        TvingLog.d("KBO Web Interface : changeOrientation : $kboWebOrientationInfoJson")
        // An empty, blank or malformed argument makes parse return null, so the method returns
        // before anything is sent.
        val webOrientationModel = parse<WebOrientationInfo>(kboWebOrientationInfoJson) ?: return
        // The elvis return is inside the argument, so an orientation value other than "landscape"
        // or "portrait" sends nothing; for example {"orientation":"LANDSCAPE"} is dropped because
        // the match is case-sensitive.
        channel.trySend(WebJsEvent.ChangeOrientation(webOrientationModel.toOrientation() ?: return))
    }

    @JavascriptInterface
    fun changePlayerMode(inputJson: String) {
        TvingLog.d("KBO Web Interface : changePlayerMode : $inputJson")
        val playerModel = parse<PlayerMode>(inputJson) ?: return
        channel.trySend(WebJsEvent.ChangePlayerMode(playerModel))
    }

    @JavascriptInterface
    fun logout(json: String) {
        // Here the log comes after parsing, so an input that fails to parse is only logged by
        // parse itself, not by this info line.
        val logout = parse<LogOut>(json) ?: return
        TvingLog.i("logout : ($json)")
        channel.trySend(WebJsEvent.Logout(logout.url))
    }

    @JavascriptInterface
    fun modalMore(inputJson: String) {
        TvingLog.d("KBO Web Interface : modalMore ($inputJson)")
        val moreModel = parse<MoreInfo>(inputJson) ?: return
        // Both type and code must be non-null; if either is missing, the call is dropped without
        // its own log line.
        moreModel.type?.let { type ->
            moreModel.code?.let { code ->
                channel.trySend(WebJsEvent.ModalMore(type, code))
            }
        }
    }

    @JavascriptInterface
    fun modalSpecial(inputJson: String) {
        TvingLog.d("KBO Web Interface : modalSpecial ($inputJson)")
        val specialInfo = parse<SpecialInfo>(inputJson) ?: return
        specialInfo.code?.let { code ->
            channel.trySend(WebJsEvent.ModalSpecial(code))
        }
    }

    @JavascriptInterface
    fun modalWebView(kboWebPageInfoJson: String) {
        val webPageInfo = parse<WebPage>(kboWebPageInfoJson) ?: return
        // Only url is required; the transition is fixed to MODAL, which is the one difference from
        // pushWebView, and the two log lines are written only after a send.
        webPageInfo.url?.let { url ->
            channel.trySend(WebJsEvent.ModalWebView(WebNavigationTarget(url, TransitionAnimation.MODAL)))
            TvingLog.d("KBO Web Interface : modalWebView ($kboWebPageInfoJson)")
            TvingLog.d("KBO Web Interface : modalWebView result : ($webPageInfo)")
        }
    }

    @JavascriptInterface
    fun openTvingTalk(inputJson: String) {
        TvingLog.d("KBO Web Interface : openTvingTalk : $inputJson")
        val dooubTvingTalkInfo = parse<DooubTvingTalkInfo>(inputJson) ?: return
        channel.trySend(WebJsEvent.OpenTvingTalk(dooubTvingTalkInfo))
    }

    @JavascriptInterface
    fun openUrl(inputJson: String) {
        TvingLog.d("KBO Web Interface: openUrl($inputJson)")
        val webPageInfo = parse<WebPage>(inputJson) ?: return
        // The WebPage model is reduced to its url, so any other fields in the JSON are discarded
        // here.
        webPageInfo.url?.let { url ->
            channel.trySend(WebJsEvent.OpenUrl(url))
        }
    }

    @JavascriptInterface
    fun pageInitialized(something: String) {
        TvingLog.d("KBO Web Interface : pageInitialized (parameter: $something)")
        // The parameter is named loosely but must hold InitialPlayerInfo JSON, or no
        // PageInitialized event is sent.
        val initialPlayerInfo = parse<InitialPlayerInfo>(something) ?: return
        channel.trySend(WebJsEvent.PageInitialized(initialPlayerInfo))
    }

    @JavascriptInterface
    fun pausePlayer(something: String) {
        TvingLog.d("KBO Web Interface : pausePlayer : $something")
        // The argument is only logged; PausePlayer carries no data, so any string, even an empty
        // one, triggers it.
        channel.trySend(WebJsEvent.PausePlayer)
    }

    @JavascriptInterface
    fun playPlayer(something: String) {
        TvingLog.d("KBO Web Interface : playPlayer : $something")
        channel.trySend(WebJsEvent.PlayPlayer)
    }

    @JavascriptInterface
    fun pushMore(inputJson: String) {
        TvingLog.d("KBO Web Interface : pushMore ($inputJson)")
        val moreModel = parse<MoreInfo>(inputJson) ?: return
        // Same rule as modalMore: both type and code are required, and the event differs only in
        // being PushMore.
        moreModel.type?.let { type ->
            moreModel.code?.let { code ->
                channel.trySend(WebJsEvent.PushMore(type, code))
            }
        }
    }

    @JavascriptInterface
    fun pushSpecial(inputJson: String) {
        TvingLog.d("KBO Web Interface : pushSpecial ($inputJson)")
        val specialInfo = parse<SpecialInfo>(inputJson) ?: return
        specialInfo.code?.let { code ->
            channel.trySend(WebJsEvent.PushSpecial(code))
        }
    }

    @JavascriptInterface
    fun pushWebView(kboWebPageInfoJson: String) {
        val webPageInfo = parse<WebPage>(kboWebPageInfoJson) ?: return
        // The same check as modalWebView, except that the target uses the PUSH transition.
        webPageInfo.url?.let { url ->
            channel.trySend(WebJsEvent.PushWebView(WebNavigationTarget(url, TransitionAnimation.PUSH)))
            TvingLog.d("KBO Web Interface : pushWebView ($kboWebPageInfoJson)")
            TvingLog.d("KBO Web Interface : pushWebView result : ($webPageInfo)")
        }
    }

    @JavascriptInterface
    fun changePlayerFeature(inputJson: String) {
        TvingLog.d("KBO Web Interface: changePlayerFeature($inputJson)")
        val parsedJson = parse<PlayerFeature>(inputJson) ?: return
        channel.trySend(WebJsEvent.ChangePlayerFeature(parsedJson))
    }

    @JavascriptInterface
    override fun shareLink(shareInfoJson: String) {
        TvingLog.d("KBO Web Interface : shareLink($shareInfoJson)")
        val shareInfo = parse<WebShareInfo>(shareInfoJson) ?: return
        channel.trySend(WebJsEvent.ShareLink(shareInfo))
    }

    @JavascriptInterface
    fun showContentDetail(kboWebPageInfoJson: String) {
        TvingLog.d("KBO Web Interface : showContentDetail (input: $kboWebPageInfoJson)")
        val webPageInfo = parse<WebPage>(kboWebPageInfoJson) ?: return
        // Unlike openUrl and the web view methods, this one reads code rather than url from the
        // same WebPage model.
        webPageInfo.code?.let { code ->
            channel.trySend(WebJsEvent.ShowContentDetail(code))
        }
    }

    @JavascriptInterface
    fun showShorts(inputJson: String) {
        TvingLog.d("KBO Web Interface: showShorts($inputJson)")
        val parsedJson = parse<ShortsKboPlayer>(inputJson) ?: return
        channel.trySend(WebJsEvent.ShowShorts(parsedJson))
    }

    @JavascriptInterface
    fun showContentDetailWebView(kboWebPageInfoJson: String) {
        TvingLog.d("KBO Web Interface : showContentDetailWebview (input: $kboWebPageInfoJson)")
        val webPageInfo = parse<WebPage>(kboWebPageInfoJson) ?: return
        // Both branches send the whole WebPage unchanged, so the receiver must pick url or code
        // itself; {"url":"","code":"A1"} fails the first test and is sent by the second, while
        // {"url":"","code":""} sends nothing.
        if (webPageInfo.url?.isNotEmpty() == true) {
            channel.trySend(WebJsEvent.ShowContentDetailWebView(webPageInfo))
        } else {
            if (webPageInfo.code?.isNotEmpty() == true) channel.trySend(
                WebJsEvent.ShowContentDetailWebView(webPageInfo)
            )
        }
    }

    @JavascriptInterface
    fun showPlayerController(something: String) {
        TvingLog.d("KBO Web Interface : showPlayerController (parameter: $something}")
        // The argument is only logged; the event has no payload.
        channel.trySend(WebJsEvent.ShowPlayerController)
    }

    @JavascriptInterface
    fun showDialog(something: String) {
        val dialogInfo = parse<DialogInfo>(something) ?: return
        // The log is written only after a successful parse and send, so a dropped dialog leaves
        // only parse's own log lines.
        channel.trySend(WebJsEvent.ShowDialog(dialogInfo))
        TvingLog.d("KBO Web Interface : showDialog :$something")
    }

    @JavascriptInterface
    fun visiblePlayer(playerViewInfoJson: String) {
        TvingLog.d("KBO Web Interface : playerVisible ($playerViewInfoJson)")
        val playerViewInfo = parse<PlayerViewInfo>(playerViewInfoJson) ?: return
        // The whole PlayerViewInfo is forwarded without checking its fields, unlike the navigation
        // methods, which require url or code.
        channel.trySend(WebJsEvent.VisiblePlayer(playerViewInfo))
    }

    @JavascriptInterface
    fun hiddenPlayer(something: String) {
        TvingLog.d("KBO Web Interface : playerHidden: $something")
        channel.trySend(WebJsEvent.HiddenPlayer)
    }

    @JavascriptInterface
    fun stopPlayer(something: String) {
        TvingLog.d("KBO Web Interface : playerStop: $something")
        channel.trySend(WebJsEvent.StopPlayer)
    }

    @JavascriptInterface
    fun closeWebView(something: String) {
        // No logging and no parsing; any call closes the web view through the consumer.
        channel.trySend(WebJsEvent.CloseWebView)
    }

    @JavascriptInterface
    fun modalRollingBanner(something: String) {
        channel.trySend(WebJsEvent.ModalRollingBanner)
        TvingLog.d("KBO Web Interface : modalRollingBanner")
    }

    @JavascriptInterface
    fun pushRollingBanner(something: String) {
        channel.trySend(WebJsEvent.PushRollingBanner)
        TvingLog.d("KBO Web Interface : pushRollingBanner")
    }

    @JavascriptInterface
    fun changePlayerMedia(kboWebPlayerInfoJson: String) {
        TvingLog.d("KBO Web Interface : playerMediaChange: $kboWebPlayerInfoJson")
        val playerInfo = parse<WebPlayerInfo>(kboWebPlayerInfoJson) ?: return
        channel.trySend(WebJsEvent.ChangePlayerMedia(playerInfo))
    }

    @JavascriptInterface
    fun getSafeArea(something: String) {
        // The argument is discarded and the event carries nothing, so whatever answer goes back to
        // the page must come from the consumer of SafeArea.
        channel.trySend(WebJsEvent.SafeArea)
    }

    @JavascriptInterface
    fun needsPushNotificationPermission(something: String) {
        TvingLog.d("KBO Web Interface: needNotificationPermission: $something")
        channel.trySend(WebJsEvent.NeedsPushNotificationPermission)
    }

    @JavascriptInterface
    fun openAppSystemSetting(something: String) {
        TvingLog.d("KBO Web Interface: openAppSystemSetting($something)")
        channel.trySend(WebJsEvent.OpenAppSystemSetting)
    }

    @JavascriptInterface
    fun getPushNotificationPermission(something: String) {
        TvingLog.d("KBO Web Interface: getPushNotificationPermission: $something")
        channel.trySend(WebJsEvent.PushNotificationPermission)
    }

    @JavascriptInterface
    fun getServiceNotification(something: String) {
        TvingLog.d("KBO Web Interface: getServiceNotification: $something")
        channel.trySend(WebJsEvent.ServiceNotification)
    }

    @JavascriptInterface
    fun setServiceNotification(inputJson: String) {
        TvingLog.d("KBO Web Interface: setServiceNotification: $inputJson")
        // The JSON is decoded straight into the domain PushInfoVo model, with no bridge-specific
        // model in between.
        val pushInfoVo = parse<PushInfoVo>(inputJson) ?: return
        channel.trySend(WebJsEvent.SetServiceNotification(pushInfoVo))
    }

    @JavascriptInterface
    override fun getInitAppConfigurationInfo(something: String) {
        // The raw string is passed through without parse, so blank or malformed input still
        // produces an event and the consumer must handle it.
        channel.trySend(WebJsEvent.InitAppConfigurationInfo(something))
        TvingLog.d("KBO Web Interface : getInitAppConfigurationInfo (parameter: $something)")
    }

    @JavascriptInterface
    fun getViewAttached(something: String) {
        // A query-style call with no payload; the argument is neither logged nor read.
        channel.trySend(WebJsEvent.ViewAttached)
    }

    @JavascriptInterface
    override fun getChangedUiType(something: String) {
        channel.trySend(WebJsEvent.ChangedUiType)
        TvingLog.d("KBO Web Interface : getChangedUiType (parameter: $something)")
    }

    @JavascriptInterface
    fun getTvingTalkModeration(inputJson: String) {
        TvingLog.d("KBO Web Interface: get tving talk moderation")
        // inputJson is ignored and not even logged here, unlike in moderateTvingTalk.
        channel.trySend(WebJsEvent.TvingTalkModeration)
    }

    @JavascriptInterface
    fun moderateTvingTalk(inputJson: String) {
        TvingLog.d("KBO Web Interface: moderate tving talk ($inputJson)")
        val moderateTvingtalkInfo = parse<ModerateTvingtalkInfo>(inputJson) ?: return
        channel.trySend(WebJsEvent.ModerateTvingTalk(moderateTvingtalkInfo))
    }

    @JavascriptInterface
    fun setClipPlayConfiguration(inputJson: String) {
        TvingLog.d("KBO Web Interface: setContinuousClipPlayList: $inputJson")
        val info = parse<ClipPlayListInfo>(inputJson) ?: return
        // The parsed ClipPlayListInfo is forwarded whole; its fields are not checked here.
        channel.trySend(WebJsEvent.SetClipPlayConfiguration(info))
    }

    @JavascriptInterface
    fun getContinuousClipPlaylist(something: String) {
        // No payload; the consumer of ContinuousClipPlaylist must supply the data itself.
        channel.trySend(WebJsEvent.ContinuousClipPlaylist)
    }

    @JavascriptInterface
    override fun sendBrazeCustomEvent(inputJson: String) {
        TvingLog.d("KBO Web Interface: sendBrazeCustomEvent($inputJson)")
        val parsedJson = parse<CustomEvent>(inputJson) ?: return
        // Braze and Amplitude events are only forwarded as decoded models; this class makes no
        // analytics call itself.
        channel.trySend(WebJsEvent.SendBrazeCustomEvent(parsedJson))
    }

    @JavascriptInterface
    override fun sendAmplitudeEvent(inputJson: String) {
        TvingLog.d("KBO Web Interface: sendAmplitudeEvent($inputJson)")
        val parsedJson = parse<AmplitudeEvent>(inputJson) ?: return
        channel.trySend(WebJsEvent.SendAmplitudeEvent(parsedJson))
    }

    @JavascriptInterface
    fun hidePlayerController(something: String) {
        TvingLog.d("KBO Web Interface : hidePlayerController (parameter: $something}")
        channel.trySend(WebJsEvent.HidePlayerController)
    }

    @JavascriptInterface
    fun showPlayerNotification(playerLabelInfo: String) {
        TvingLog.d("KBO Web Interface : showPlayerNotification (parameter: $playerLabelInfo}")

        // The parameter name differs from the parsed type, but the JSON must match
        // WebGameStatusViewInfo, or nothing is sent.
        val webGameStatusViewInfo = parse<WebGameStatusViewInfo>(playerLabelInfo) ?: return
        channel.trySend(WebJsEvent.ShowPlayerNotification(webGameStatusViewInfo))
    }

    @JavascriptInterface
    fun hidePlayerNotification(something: String) {
        TvingLog.d("KBO Web Interface : hidePlayerNotification (parameter: $something}")
        channel.trySend(WebJsEvent.HidePlayerNotification)
    }

    @JavascriptInterface
    fun showBottomSheet(inputJson: String) {
        TvingLog.d("KBO Web Interface: showBottomSheet($inputJson)")
        val parsedJson = parse<ShowBottomSheetInfo>(inputJson) ?: return
        channel.trySend(WebJsEvent.ShowBottomSheet(parsedJson))
    }

    @JavascriptInterface
    fun hapticFeedback(inputJson: String) {
        TvingLog.d("KBO Web Interface : hapticFeedback($inputJson)")
        val parsedJson = parse<HapticFeedbackEvent>(inputJson) ?: return
        channel.trySend(WebJsEvent.HapticFeedback(parsedJson))
    }

    /**
     * A fixed string; the literal duplicates KBO_WEB_INTERFACE_NAME below, so both must change
     * together if the name changes.
     */
    override val bridgeName: String
        get() = "TvingAndroid"

    /**
     * Ui방식의 반응을 Flow로 발행시켜주는 메서드
     * @return Ui관련 WebJsEvent를 포함하는 Flow 타입값
     */
    override val webJsEventFlow: Flow<WebJsEvent> get() {
        // Each access wraps the same channel, and receiveAsFlow delivers each event to only one
        // collector, so two collectors would split the events between them instead of each seeing
        // all of them.
        return channel.receiveAsFlow()
    }

    /**
     * reified is needed so that T::class.java can name the concrete model class for Gson at each
     * call site.
     */
    private inline fun <reified T> parse(jsonString: String): T? {
        TvingLog.d("KBO Web Interface: input jsonString: $jsonString")
        // Blank input and the two-character JSON literal of an empty string both count as no data,
        // so a page that sends JSON.stringify("") gets the same drop as one that sends nothing.
        return if (jsonString.isBlank() || jsonString == "\"\"") {
            TvingLog.d("KBO Web Interface: Empty jsonString")
            null
        } else {
            try {
                // Gson fills fields by reflection, so a missing JSON key leaves the field null,
                // which is why callers re-check fields such as url or code before sending.
                gson.fromJson(jsonString, T::class.java)
            } catch (e: Exception) {
                // Every parse exception is caught and logged at debug level only, so a malformed
                // payload never reaches JavaScript as an error; it just yields no event.
                TvingLog.d("KBO Web Interface: parse Error(${e.getStringPrintStackTrace()})")
                null
            }
        }
    }

    /**
     * isFixed is passed into both variants unchanged; a null orientation falls to the else branch
     * and yields null.
     */
    private fun WebOrientationInfo.toOrientation(): Orientation? {
        return when (orientation) {
            "landscape" -> Orientation.Landscape(isFixed)
            "portrait" -> Orientation.Portrait(isFixed)
            else -> null
        }
    }
}

private const val KBO_WEB_INTERFACE_NAME = "TvingAndroid"
private const val TAG = "KBO Web Interface"
