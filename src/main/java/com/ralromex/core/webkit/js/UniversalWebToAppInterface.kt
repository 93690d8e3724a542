/*
 * Receives calls from page JavaScript through the Android WebView bridge and turns each one into
 * an event object queued on a single buffered channel, which the host reads through
 * webJsEventFlow. Most methods parse a JSON string into a model with parsedBy, drop the call when
 * parsing or a required field yields null, and otherwise trySend one event. Methods that need no
 * data send a fixed event object and only log their argument. The two methods guarded by
 * ImagePayloadGuard parse with Gson themselves. The channel is the only shared state, and events
 * reach the collector in the order they were sent.
 */
package com.ralromex.core.webkit.js

import android.webkit.JavascriptInterface
import com.ralromex.core.domain.push.model.PushInfoVo
import com.ralromex.core.webkit.js.model.ClipPlayListInfo
import com.ralromex.core.webkit.js.model.CustomEvent
import com.ralromex.core.webkit.js.model.DialogInfo
import com.ralromex.core.webkit.js.model.DooubTvingTalkInfo
import com.ralromex.core.webkit.js.model.HapticFeedbackEvent
import com.ralromex.core.webkit.js.model.ImageShareResult
import com.ralromex.core.webkit.js.model.InitialPlayerInfo
import com.ralromex.core.webkit.js.model.LogOut
import com.ralromex.core.webkit.js.model.ModerateTvingtalkInfo
import com.ralromex.core.webkit.js.model.MoreInfo
import com.ralromex.core.webkit.js.model.NavigationBarVisibilityInfo
import com.ralromex.core.webkit.js.model.OpenFloatingWebViewInfo
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.model.PlayerFeature
import com.ralromex.core.webkit.js.model.PlayerMode
import com.ralromex.core.webkit.js.model.PlayerViewInfo
import com.ralromex.core.webkit.js.model.SaveImageToAlbumInfo
import com.ralromex.core.webkit.js.model.ShareSocialMediaInfo
import com.ralromex.core.webkit.js.model.ShortsKboPlayer
import com.ralromex.core.webkit.js.model.ShowBottomSheetInfo
import com.ralromex.core.webkit.js.model.SpecialInfo
import com.ralromex.core.webkit.js.model.TransitionAnimation
import com.ralromex.core.webkit.js.model.WebGameStatusViewInfo
import com.ralromex.core.webkit.js.model.WebNavigationTarget
import com.ralromex.core.webkit.js.model.WebOrientationInfo
import com.ralromex.core.webkit.js.model.WebPage
import com.ralromex.core.webkit.js.model.WebPlayerInfo
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import unnamed.GsonHolder
import unnamed.JsonLogger
import unnamed.ModerateTvingTalkAction
import unnamed.ShowPlayerControllerEvent
import unnamed.NeedsPushPermissionEvent
import unnamed.ShowPlayerNotification
import unnamed.OpenAppSystemSettingEvent
import unnamed.ShowShorts
import unnamed.OpenFloatingWebViewEvent
import unnamed.StopPlayerEvent
import unnamed.OpenTvingTalk
import unnamed.VisiblePlayerEvent
import unnamed.OpenUrlEvent
import unnamed.OrientationChangeEvent
import unnamed.PageInitializedEvent
import unnamed.ChangePlayerFeature
import unnamed.PausePlayerEvent
import unnamed.PlayerMediaChangeEvent
import unnamed.PlayPlayerEvent
import unnamed.PlayerModeChangeEvent
import unnamed.PushMore
import unnamed.CloseWebViewEvent
import unnamed.PushRollingBannerEvent
import unnamed.ContinuousClipPlaylistEvent
import unnamed.PushSpecialEvent
import unnamed.PushPermissionRequestEvent
import unnamed.PushWebViewEvent
import unnamed.SafeAreaRequestEvent
import unnamed.SaveImageToAlbumEvent
import unnamed.ServiceNotificationRequestEvent
import unnamed.SaveImageToAlbumRejected2
import unnamed.TvingTalkModerationRequestEvent
import unnamed.SendAppsflyerEvent
import unnamed.ViewAttachedEvent
import unnamed.SendHackleEvent as HackleEvent
import unnamed.HapticFeedbackAction
import unnamed.SetClipPlayConfiguration
import unnamed.PlayerHiddenEvent
import unnamed.NavigationBarVisibilityEvent
import unnamed.HidePlayerControllerEvent
import unnamed.ServiceNotificationSettingEvent
import unnamed.HidePlayerNotificationEvent
import unnamed.ShareSocialMediaEvent
import unnamed.LogoutRequestEvent as LogoutEvent
import unnamed.ModalMoreEvent
import unnamed.ShareSocialMediaResultEvent
import unnamed.ModalRollingBannerEvent
import unnamed.ShowContentDetail
import unnamed.ShowContentDetailWebView
import unnamed.ModalSpecial2
import unnamed.ModalWebViewTargetEvent as ModalWebViewEvent
import unnamed.ShowBottomSheetEvent
import unnamed.ShowDialogEvent

/**
 * Each bridge method runs on a WebView background thread rather than the main thread, so it only
 * parses and enqueues and leaves all UI work to whoever collects webJsEventFlow.
 */
class UniversalWebToAppInterface : WebJsEventInterface {

    /**
     * Every bridge method writes here with trySend, which returns at once instead of suspending
     * the bridge thread; when the buffer is full the event is not queued, and no caller checks the
     * result.
     */
    override val channel: Channel<Any> = Channel(Channel.BUFFERED)
    /**
     * Used as the prefix of every log line written by this class.
     */
    override val tag: String = "KBO Web Interface"

    /**
     * Convert WebOrientationInfo to Orientation.
     *
     * Returns null when the orientation type is neither "landscape" nor "portrait".
     */
    private fun WebOrientationInfo.toOrientation(): Orientation? {
        // The match is exact and case-sensitive: {"orientation":"landscape"} gives
        // Landscape(isFixed), while "Landscape" or a missing value gives null, and
        // changeOrientation then sends nothing.
        return when (orientation) {
            "landscape" -> Orientation.Landscape(isFixed)
            "portrait" -> Orientation.Portrait(isFixed)
            else -> null
        }
    }

    /**
     * The event is sent only when parsing succeeds and toOrientation maps the string; otherwise
     * the call has no effect beyond the debug log.
     */
    @JavascriptInterface
    fun changeOrientation(kboWebOrientationInfoJson: String) {
        TvingLog.d("$tag : changeOrientation : $kboWebOrientationInfoJson")
        kboWebOrientationInfoJson.parsedBy<WebOrientationInfo>()
            ?.toOrientation()
            ?.let {
                channel.trySend(OrientationChangeEvent(it))
            }
    }

    @JavascriptInterface
    override fun getInitAppConfigurationInfo(kboAppInfoJson: String) {
        super.getInitAppConfigurationInfo(kboAppInfoJson)
    }

    /**
     * Name the interface reports for this bridge object; page scripts reach the methods below
     * under the name the host registers.
     */
    override val bridgeName = "TvingAndroid"

    /**
     * A new flow is built on each access, but all of them drain the same channel, so two
     * collectors split the events between them. When a collection ends or is cancelled,
     * consumeAsFlow cancels the channel, and events sent after that are no longer delivered.
     */
    override val webJsEventFlow: Flow<Any>
        get() = channel.consumeAsFlow()

    @JavascriptInterface
    override fun hideSpinner(json: String) {
        super.hideSpinner(json)
    }

    @JavascriptInterface
    override fun shareLink(json: String) {
        super.shareLink(json)
    }

    @JavascriptInterface
    override fun showSpinner(json: String) {
        super.showSpinner(json)
    }

    @JavascriptInterface
    override fun getChangedUiType(json: String) {
        super.getChangedUiType(json)
    }

    @JavascriptInterface
    override fun sendAmplitudeEvent(input: String) {
        super.sendAmplitudeEvent(input)
    }

    @JavascriptInterface
    override fun sendBrazeCustomEvent(input: String) {
        super.sendBrazeCustomEvent(input)
    }

    /**
     * Only the url of the parsed LogOut is forwarded, and the info log is written only when
     * parsing succeeds.
     */
    @JavascriptInterface
    fun logout(json: String) {
        json.parsedBy<LogOut>()
            ?.let { logout ->
                TvingLog.i("logout : ($json)")
                channel.trySend(LogoutEvent(logout.url))
            }
    }

    /**
     * The argument is only logged; the event carries no data, and the collector decides what to
     * open.
     */
    @JavascriptInterface
    fun openAppSystemSetting(something: String) {
        TvingLog.d("$tag: openAppSystemSetting($something)")
        channel.trySend(OpenAppSystemSettingEvent)
    }

    @JavascriptInterface
    fun getServiceNotification(something: String) {
        TvingLog.d("$tag: getServiceNotification: $something")
        channel.trySend(ServiceNotificationRequestEvent)
    }

    /**
     * Both logs print the raw JSON; the parsed PushInfoVo is forwarded whole, with no field checks
     * here.
     */
    @JavascriptInterface
    fun setServiceNotification(inputJson: String) {
        TvingLog.d("$tag: setServiceNotification: $inputJson")
        inputJson.parsedBy<PushInfoVo>()?.let {
            channel.trySend(ServiceNotificationSettingEvent(it))
        }
    }

    @JavascriptInterface
    fun getPushNotificationPermission(something: String) {
        TvingLog.d("$tag: getPushNotificationPermission: $something")
        channel.trySend(PushPermissionRequestEvent)
    }

    @JavascriptInterface
    fun needsPushNotificationPermission(something: String) {
        TvingLog.d("$tag: needNotificationPermission: $something")
        channel.trySend(NeedsPushPermissionEvent)
    }

    /**
     * Needs a parsed WebPage with a non-null url; without one the call sends nothing and writes no
     * log. The target is tagged MODAL, whereas pushWebView sends the same url tagged PUSH.
     */
    @JavascriptInterface
    fun modalWebView(kboWebPageInfoJson: String) {
        kboWebPageInfoJson.parsedBy<WebPage>()
            ?.let { webView ->
                webView.url?.let {
                    channel.trySend(ModalWebViewEvent(WebNavigationTarget(it, TransitionAnimation.MODAL)))
                    TvingLog.d("$tag : modalWebView ($kboWebPageInfoJson)")
                    TvingLog.d("$tag : modalWebView result : ($webView)")
                }
            }
    }

    /**
     * Same flow as modalWebView, but wrapped in PushWebViewEvent with the PUSH transition.
     */
    @JavascriptInterface
    fun pushWebView(kboWebPageInfoJson: String) {
        kboWebPageInfoJson.parsedBy<WebPage>()
            ?.let { webView ->
                webView.url?.let {
                    channel.trySend(PushWebViewEvent(WebNavigationTarget(it, TransitionAnimation.PUSH)))
                    TvingLog.d("$tag : pushWebView ($kboWebPageInfoJson)")
                    TvingLog.d("$tag : pushWebView result : ($webView)")
                }
            }
    }

    /**
     * The argument is ignored, not even logged; the event is sent before the log line is written.
     */
    @JavascriptInterface
    fun modalRollingBanner(something: String) {
        channel.trySend(ModalRollingBannerEvent)
        JsonLogger.logMessage(tag, " : modalRollingBanner")
    }

    @JavascriptInterface
    fun pushRollingBanner(something: String) {
        channel.trySend(PushRollingBannerEvent)
        JsonLogger.logMessage(tag, " : pushRollingBanner")
    }

    /**
     * let is inline, so each "?: return" leaves modalMore itself. A MoreInfo with type but no
     * code, or code but no type, sends nothing.
     */
    @JavascriptInterface
    fun modalMore(inputJson: String) {
        JsonLogger.logParts(tag, " : modalMore (", inputJson, ")")
        inputJson.parsedBy<MoreInfo>()
            ?.let {
                val type: String = it.type ?: return
                val code: String = it.code ?: return

                channel.trySend(
                    ModalMoreEvent(
                        type = type,
                        code = code,
                    )
                )
            }
    }

    /**
     * Same rule as modalMore: both type and code must be non-null, or nothing is sent.
     */
    @JavascriptInterface
    fun pushMore(inputJson: String) {
        JsonLogger.logParts(tag, " : pushMore (", inputJson, ")")
        inputJson.parsedBy<MoreInfo>()
            ?.let {
                val type: String = it.type ?: return
                val code: String = it.code ?: return

                channel.trySend(
                    PushMore(
                        type = type,
                        code = code,
                    )
                )
            }
    }

    /**
     * Only a non-null code is forwarded; an empty string still passes, because the check is for
     * null alone.
     */
    @JavascriptInterface
    fun modalSpecial(inputJson: String) {
        JsonLogger.logParts(tag, " : modalSpecial (", inputJson, ")")
        inputJson.parsedBy<SpecialInfo>()
            ?.let { info ->
                info.code?.let { code ->
                    channel.trySend(
                        ModalSpecial2(
                            code = code,
                        )
                    )
                }
            }
    }

    @JavascriptInterface
    fun pushSpecial(inputJson: String) {
        JsonLogger.logParts(tag, " : pushSpecial (", inputJson, ")")
        inputJson.parsedBy<SpecialInfo>()
            ?.let { info ->
                info.code?.let { code ->
                    channel.trySend(
                        PushSpecialEvent(
                            code = code,
                        )
                    )
                }
            }
    }

    /**
     * Only the length of the input is logged here, so a large payload never lands in the log.
     */
    @JavascriptInterface
    fun saveImageToAlbum(inputJson: String) {
        TvingLog.d("$tag : saveImageToAlbum (length=${inputJson.length})")

        // An oversized payload is never parsed. When the guard's result is null, nothing at all is
        // sent.
        if (ImagePayloadGuard.isTooLarge(inputJson)) {
            val rejected: ImageShareResult? = ImagePayloadGuard.tooLargeResult(tag, "saveImageToAlbum", inputJson)
            if (rejected != null) {
                channel.trySend(
                    SaveImageToAlbumRejected2(result = rejected),
                )
            }
            // Returning here means an oversized payload never also produces a
            // SaveImageToAlbumEvent.
            return
        }

        // Image payloads are large: only the length of the json is logged
        TvingLog.d("$tag: input jsonString (length=${inputJson.length}, \uc6d0\ubb38 \uc0dd\ub7b5)")
        // A blank string and the two-character JSON string literal "" are both treated as no input
        // and logged as empty. Anything else goes to Gson.
        val info: SaveImageToAlbumInfo? = if (!inputJson.isBlank() && inputJson != "\"\"") {
            try {
                // Gson returns null for the input null, and any exception is logged with its stack
                // trace but not the input. In both cases info is null, and nothing is sent.
                GsonHolder.gson.fromJson(inputJson, SaveImageToAlbumInfo::class.java)
            } catch (e: Exception) {
                JsonLogger.logParts(tag, ": parse Error(", e.getStringPrintStackTrace(), ")")
                null
            }
        } else {
            JsonLogger.logMessage(tag, ": Empty jsonString")
            null
        }

        info?.let {
            channel.trySend(
                SaveImageToAlbumEvent(
                    info = it
                ),
            )
        }
    }

    /**
     * The argument is ignored; the host is asked to answer with the safe-area values.
     */
    @JavascriptInterface
    fun getSafeArea(something: String) {
        channel.trySend(SafeAreaRequestEvent)
    }

    @JavascriptInterface
    fun getTvingTalkModeration(inputJson: String) {
        TvingLog.d("$tag: get tving talk moderation")
        channel.trySend(TvingTalkModerationRequestEvent)
    }

    /**
     * The log label reads setContinuousClipPlayList, but the event built here is
     * SetClipPlayConfiguration around the parsed ClipPlayListInfo.
     */
    @JavascriptInterface
    fun setClipPlayConfiguration(inputJson: String) {
        TvingLog.d("$tag: setContinuousClipPlayList: $inputJson")
        inputJson.parsedBy<ClipPlayListInfo>()?.let { info ->
            val action = SetClipPlayConfiguration(info)
            channel.trySend(action)
        }
    }

    /**
     * The argument is ignored; the event only asks the host for the current playlist.
     */
    @JavascriptInterface
    fun getContinuousClipPlaylist(something: String) {
        channel.trySend(ContinuousClipPlaylistEvent)
    }

    /**
     * pausePlayer, playPlayer and stopPlayer each send one fixed event, whatever their argument
     * holds.
     */
    @JavascriptInterface
    fun pausePlayer(something: String) {
        TvingLog.d("$tag : pausePlayer : $something")
        channel.trySend(PausePlayerEvent)
    }

    @JavascriptInterface
    fun playPlayer(something: String) {
        TvingLog.d("$tag : playPlayer : $something")
        channel.trySend(PlayPlayerEvent)
    }

    @JavascriptInterface
    fun stopPlayer(something: String) {
        TvingLog.d("$tag : playerStop: $something")
        channel.trySend(StopPlayerEvent)
    }

    /**
     * The parsed WebPlayerInfo is forwarded whole; invalid JSON means no media change.
     */
    @JavascriptInterface
    fun changePlayerMedia(kboWebPlayerInfoJson: String) {
        TvingLog.d("$tag : playerMediaChange: $kboWebPlayerInfoJson")
        kboWebPlayerInfoJson.parsedBy<WebPlayerInfo>()?.let { info ->
            channel.trySend(PlayerMediaChangeEvent(info))
        }
    }

    /**
     * Sends a fixed event; the argument is only logged.
     */
    @JavascriptInterface
    fun hiddenPlayer(something: String) {
        TvingLog.d("$tag : playerHidden: $something")
        channel.trySend(PlayerHiddenEvent)
    }

    /**
     * Visibility is requested only with a parsed PlayerViewInfo; hiding the player, in contrast,
     * needs no data.
     */
    @JavascriptInterface
    fun visiblePlayer(playerViewInfoJson: String) {
        JsonLogger.logParts(tag, " : playerVisible (", playerViewInfoJson, ")")
        playerViewInfoJson.parsedBy<PlayerViewInfo>()
            ?.let { info ->
                channel.trySend(VisiblePlayerEvent(info))
            }
    }

    /**
     * The parsed PlayerMode is forwarded without any check on its contents.
     */
    @JavascriptInterface
    fun changePlayerMode(inputJson: String) {
        TvingLog.d("$tag : changePlayerMode : $inputJson")
        inputJson.parsedBy<PlayerMode>()
            ?.let { info ->
                channel.trySend(PlayerModeChangeEvent(info))
            }
    }

    /**
     * The parsed PlayerFeature is forwarded whole in ChangePlayerFeature.
     */
    @JavascriptInterface
    fun changePlayerFeature(inputJson: String) {
        JsonLogger.logParts(tag, ": changePlayerFeature(", inputJson, ")")
        inputJson.parsedBy<PlayerFeature>()
            ?.let {
                channel.trySend(ChangePlayerFeature(it))
            }
    }

    /**
     * Controller show and hide each send one fixed event, with no data.
     */
    @JavascriptInterface
    fun hidePlayerController(something: String) {
        TvingLog.d("$tag : hidePlayerController (parameter: $something}")
        channel.trySend(HidePlayerControllerEvent)
    }

    @JavascriptInterface
    fun showPlayerController(something: String) {
        TvingLog.d("$tag : showPlayerController (parameter: $something}")
        channel.trySend(ShowPlayerControllerEvent)
    }

    /**
     * Input that parses as WebGameStatusViewInfo becomes the notification content;
     * hidePlayerNotification below needs no data.
     */
    @JavascriptInterface
    fun showPlayerNotification(playerLabelInfo: String) {
        JsonLogger.logParts(tag, " : showPlayerNotification (parameter: ", playerLabelInfo, "}")
        playerLabelInfo.parsedBy<WebGameStatusViewInfo>()
            ?.let {
                channel.trySend(ShowPlayerNotification(it))
            }
    }

    @JavascriptInterface
    fun hidePlayerNotification(something: String) {
        TvingLog.d("$tag : hidePlayerNotification (parameter: $something}")
        channel.trySend(HidePlayerNotificationEvent)
    }

    /**
     * The parsed DooubTvingTalkInfo is wrapped unchanged in OpenTvingTalk.
     */
    @JavascriptInterface
    fun openTvingTalk(inputJson: String) {
        TvingLog.d("$tag : openTvingTalk : $inputJson")
        inputJson.parsedBy<DooubTvingTalkInfo>()
            ?.let { info ->
                channel.trySend(OpenTvingTalk(info))
            }
    }

    /**
     * The log is written after the send, and only when parsing succeeds, so invalid input leaves
     * no trace.
     */
    @JavascriptInterface
    fun showDialog(something: String) {
        something.parsedBy<DialogInfo>()
            ?.let {
                channel.trySend(ShowDialogEvent(it))
                TvingLog.d("$tag : showDialog :$something")
            }
    }

    /**
     * The parsed ShowBottomSheetInfo is wrapped unchanged in the event.
     */
    @JavascriptInterface
    fun showBottomSheet(inputJson: String) {
        JsonLogger.logParts(tag, ": showBottomSheet(", inputJson, ")")
        inputJson.parsedBy<ShowBottomSheetInfo>()
            ?.let {
                channel.trySend(ShowBottomSheetEvent(it))
            }
    }

    /**
     * Input must parse as ShortsKboPlayer; the parsed player is forwarded unchanged.
     */
    @JavascriptInterface
    fun showShorts(inputJson: String) {
        JsonLogger.logParts(tag, ": showShorts(", inputJson, ")")
        inputJson.parsedBy<ShortsKboPlayer>()
            ?.let { player ->
                channel.trySend(ShowShorts(player))
            }
    }

    /**
     * The parsed HapticFeedbackEvent model is wrapped in HapticFeedbackAction before it is queued.
     */
    @JavascriptInterface
    fun hapticFeedback(inputJson: String) {
        JsonLogger.logParts(tag, " : hapticFeedback(", inputJson, ")")
        inputJson.parsedBy<HapticFeedbackEvent>()
            ?.let { event -> channel.trySend(HapticFeedbackAction(event)) }
    }

    /**
     * The argument is ignored and nothing is logged; the collector decides which view closes.
     */
    @JavascriptInterface
    fun closeWebView(something: String) {
        channel.trySend(CloseWebViewEvent)
    }

    /**
     * The parsed ModerateTvingtalkInfo is forwarded in ModerateTvingTalkAction;
     * getTvingTalkModeration above only requests state and sends no data.
     */
    @JavascriptInterface
    fun moderateTvingTalk(inputJson: String) {
        JsonLogger.logParts(tag, ": moderate tving talk (", inputJson, ")")
        inputJson.parsedBy<ModerateTvingtalkInfo>()?.let { info ->
            channel.trySend(ModerateTvingTalkAction(info))
        }
    }

    /**
     * The event is queued before the log line is written; the argument is only logged.
     */
    @JavascriptInterface
    fun getViewAttached(something: String) {
        channel.trySend(ViewAttachedEvent)
        JsonLogger.logParts(tag, " : getViewAttached (parameter: ", something, ")")
    }

    /**
     * The event goes out only when the argument parses as InitialPlayerInfo.
     */
    @JavascriptInterface
    fun pageInitialized(something: String) {
        JsonLogger.logParts(tag, " : pageInitialized (parameter: ", something, ")")
        something.parsedBy<InitialPlayerInfo>()?.let {
            channel.trySend(PageInitializedEvent(it))
        }
    }

    /**
     * Reuses the WebPage model but forwards only its url; a page without a url sends nothing.
     */
    @JavascriptInterface
    fun openUrl(inputJson: String) {
        JsonLogger.logParts(tag, ": openUrl(", inputJson, ")")
        inputJson.parsedBy<WebPage>()
            ?.let { info ->
                info.url?.let {
                    channel.trySend(OpenUrlEvent(it))
                }
            }
    }

    /**
     * The parsed OpenFloatingWebViewInfo is forwarded whole.
     */
    @JavascriptInterface
    fun openFloatingWebView(inputJson: String) {
        JsonLogger.logParts(tag, ": openFloatingWebView(", inputJson, ")")
        inputJson.parsedBy<OpenFloatingWebViewInfo>()
            ?.let { info ->
                channel.trySend(OpenFloatingWebViewEvent(info))
            }
    }

    /**
     * sendAppsflyerEvent and sendHackleEvent parse the same CustomEvent model and differ only in
     * the event class that wraps it.
     */
    @JavascriptInterface
    fun sendAppsflyerEvent(inputJson: String) {
        JsonLogger.logParts(tag, ": sendAppsflyerEvent(", inputJson, ")")
        inputJson.parsedBy<CustomEvent>()
            ?.let { event ->
                channel.trySend(SendAppsflyerEvent(event))
            }
    }

    @JavascriptInterface
    fun sendHackleEvent(inputJson: String) {
        JsonLogger.logParts(tag, ": sendHackleEvent(", inputJson, ")")
        inputJson.parsedBy<CustomEvent>()
            ?.let { event ->
                channel.trySend(HackleEvent(event))
            }
    }

    /**
     * Unlike showContentDetailWebView, this checks only that code is non-null; an empty code still
     * sends. The whole WebPage is forwarded, not just the code.
     */
    @JavascriptInterface
    fun showContentDetail(kboWebPageInfoJson: String) {
        JsonLogger.logParts(tag, " : showContentDetail (input: ", kboWebPageInfoJson, ")")
        kboWebPageInfoJson.parsedBy<WebPage>()?.let { webPage ->
            webPage.code?.let {
                channel.trySend(ShowContentDetail(webPage))
            }
        }
    }

    /**
     * The url wins when it is non-empty; code is looked at only when the url is null or empty.
     */
    @JavascriptInterface
    fun showContentDetailWebView(kboWebPageInfoJson: String) {
        JsonLogger.logParts(tag, " : showContentDetailWebview (input: ", kboWebPageInfoJson, ")")
        val webPage = kboWebPageInfoJson.parsedBy<WebPage>()

        webPage?.let {
            // takeIf with orEmpty turns both null and "" into null, so requiredUrl is non-null
            // only for a real url.
            val requiredUrl = it.url.takeIf { url -> url.orEmpty().isNotEmpty() }
            // With url "" and code "A1", requiredUrl is null and requiredCode is "A1", so the
            // event is sent. With url null and code "", both are null and nothing is sent.
            val requiredCode = if (requiredUrl == null) it.code.takeIf { code -> code.orEmpty().isNotEmpty() } else null

            // The event carries the whole WebPage, not the chosen field, so the collector applies
            // its own url-or-code choice.
            if (requiredCode != null || requiredUrl != null) {
                channel.trySend(ShowContentDetailWebView(it))
            }
        }
    }

    /**
     * Follows the same guard, empty-input and parse steps as saveImageToAlbum, but reports through
     * share-result events instead.
     */
    @JavascriptInterface
    fun shareSocialMedia(inputJson: String) {
        TvingLog.d("$tag : shareSocialMedia (length=${inputJson.length})")

        // An oversized payload ends the call here. A rejection is reported only when the guard
        // returns a non-null result.
        if (ImagePayloadGuard.isTooLarge(inputJson)) {
            val rejected: ImageShareResult? = ImagePayloadGuard.tooLargeResult(tag, "shareSocialMedia", inputJson)
            if (rejected != null) {
                channel.trySend(ShareSocialMediaResultEvent(result = rejected))
            }
            return
        }

        // Image payloads are large: only the length of the json is logged
        TvingLog.d("$tag: input jsonString (length=${inputJson.length}, \uc6d0\ubb38 \uc0dd\ub7b5)")
        // A blank string or the JSON literal "" counts as empty. A parse exception is logged with
        // its stack trace but not the payload, and it yields null.
        val info: ShareSocialMediaInfo? = if (!inputJson.isBlank() && inputJson != "\"\"") {
            try {
                GsonHolder.gson.fromJson(inputJson, ShareSocialMediaInfo::class.java)
            } catch (e: Exception) {
                JsonLogger.logParts(tag, ": parse Error(", e.getStringPrintStackTrace(), ")")
                null
            }
        } else {
            JsonLogger.logMessage(tag, ": Empty jsonString")
            null
        }

        info?.let {
            channel.trySend(ShareSocialMediaEvent(it))
        }
    }

    /**
     * The info log is written only after parsing succeeds, so invalid input leaves no trace.
     */
    @JavascriptInterface
    fun setNavigationBarVisibility(json: String) {
        json.parsedBy<NavigationBarVisibilityInfo>()
            ?.let { info ->
                TvingLog.i("$tag: setNavigationBarVisibility : (hidden=${info.hidden})")
                // Only the hidden flag is forwarded; the rest of NavigationBarVisibilityInfo stays
                // with this class.
                channel.trySend(NavigationBarVisibilityEvent(info.hidden))
            }
    }
}
