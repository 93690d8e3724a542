/*
 * Turns calls from a sports web page into events for the screen, and holds the web page state for
 * that screen. At construction it looks up a cached web state bundle under the sports URL or
 * creates one, then pipes the bundle's JavaScript event stream through convertWebEvent into
 * kboEventFlow, which the screen collects. Some page calls only write app state (push settings,
 * continuous play, player buttons, chat moderation, analytics) and yield no event, while others
 * read app state and answer with an event. getSportsUrl resolves the address used both at
 * construction and by reloadPage.
 */
package unnamed

import android.graphics.RectF
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.webkit.js.UniversalWebToAppInterface
import com.ralromex.core.webkit.js.model.ClipPlayListInfo
import com.ralromex.core.webkit.js.model.TvingTalkModeration
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import com.ralromex.sports.common.model.GameStatusTextInfo
import com.ralromex.sports.common.model.GameStatusViewInfo
import com.ralromex.sports.common.model.SportsPlayInfo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.KboEvent.*
import unnamed.WebJsEvent.*

class SportsWebViewModel(
    val preferences: SavedStateHandle,
    val pushInfoSource: PlayerSettingWriter,
    val pushInfoHandler: PlayerSettingObserver,
    val playerState: ClipPlayStateProvider,
    val playerController: ClipPlayController,
    val urlChecker: UrlChecker,
    val sportsRepository: BillingWebBridge,
    val playerButtonState: PlayerButtonState,
    val tvingTalkModerator: LocalCache,
    val contentRepository: TaggedWrapper,
    val webUrlResolver: WebUrlBuilder,
    val urlDecoder: UrlDecoder,
    val webCache: SubtitleSettings,
    val analyticsTracker: AnalyticsTracker,
    val sessionStore: UserStateReader,
    val signInStateRefresher: AuthStateManager,
    val webJsInterfaceFactory: PlayerStateHolder,
) : BaseViewModel() {
    var sportsWebSession: RectF? = null
    // Holds the bundle found in webCache or made by the factory; its web client, web view and
    // JavaScript interface are all read from the current value.
    val webStateInfo: MutableStateFlow<WebStateInfo?>
    // Read once in init from the bundle's initial value, so a later value set on webStateInfo does
    // not change which web client this points to.
    val webState: WebViewClientImpl?
    val kboEventFlow: MutableSharedFlow<KboEvent>
    // Starts true, so the screen treats the page as loading until setLoading(false) is called.
    val isLoading: MutableStateFlow<Boolean>
    internal val jsEventHandler: WebChromeHandler

    /** The page's main-frame load errors, as its web client reports them. */
    /** The page's file-picker requests: each asks the screen to open the document picker. */
    val uriFlow: MutableSharedFlow<android.net.Uri?> = MutableSharedFlow(extraBufferCapacity = 1)
    // Keeps only the WebViewState.Error values from the web client's error state; with no web
    // client it is an empty flow that completes at once.
    val networkErrorEvent: Flow<WebViewState.Error>
        get() = webState?.errorState?.filterIsInstance<WebViewState.Error>() ?: emptyFlow()

    /** The page's refresh requests. */
    val onRefreshEventFlow: Flow<KboEvent> get() = kboEventFlow.filter { it == RefreshEvent }

    // The order matters: webStateInfo must be assigned before webState and the JavaScript
    // interface are read from its value.
    init {
        val eventChannel = Channel<KboEvent>()
        val sportsUrl = getSportsUrl()
        // A hit reuses a bundle stored under the same resolved URL; on a miss a new bundle is
        // built for that URL, which calls getSportsUrl a second time.
        var cachedWebStateInfo = webCache.cache[sportsUrl]
        if (cachedWebStateInfo == null) {
            cachedWebStateInfo = webJsInterfaceFactory.create(UniversalWebToAppInterface(), getSportsUrl())
        }
        webStateInfo = MutableStateFlow(cachedWebStateInfo)
        webState = webStateInfo.value?.webViewClient
        kboEventFlow = MutableSharedFlow()
        isLoading = MutableStateFlow(true)
        jsEventHandler = WebChromeHandler(urlDecoder)
        val webJsEventInterface = webStateInfo.value?.jsEventInterface
        if (webJsEventInterface != null) {
            val webJsEventFlow = webJsEventInterface.webJsEventFlow
            if (webJsEventFlow != null) {
                // Events that map to null are dropped at this point. These include set-only calls
                // such as push info, continuous play, moderation and analytics, which have already
                // had their side effect inside convertWebEvent. The requests every bridge shares
                // (safe area, view attached, UI type) go to the screen as they are.
                webJsEventFlow
                    .mapNotNull { if (it is WebJsEvent) convertWebEvent(it) else it as? KboEvent }
                    .onEach(::handleEvent)
                    .launchIn(viewModelScope)
            }
        }
        eventChannel.receiveAsFlow().onEach(::handleEvent).launchIn(viewModelScope)
        viewModelScope.launch(block = CoroutineLambda(this, null, 6) as suspend CoroutineScope.() -> Unit)
    }

    // Each event is emitted in its own coroutine, so the caller never suspends while the screen is
    // still consuming earlier events.
    private fun handleEvent(event: KboEvent) {
        try {
            // kboEventFlow has no replay and no buffer, so emit waits until every current
            // subscriber takes the event, and an event emitted with no subscriber is not kept for
            // later collectors.
            viewModelScope.launch { kboEventFlow.emit(event) }
        } catch (e: Exception) {
            TvingLog.e(e.getStringPrintStackTrace())
        }
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }

    // Returns the opposite of the checker's answer, and a failed check is logged and counts as
    // false: success(true) gives false, while success(false) or a failure gives true.
    fun isUrlResolved(url: String): Boolean {
        val result = urlChecker.check(url)
        result.exceptionOrNull()?.let { TvingLog.e(it) }
        return !result.getOrDefault(false)
    }

    // A null result means the event is not forwarded; the init pipeline drops it in mapNotNull.
    suspend fun convertWebEvent(event: WebJsEvent): KboEvent? {
        return when (event) {
            is RouteToTargetJsEvent -> RouteToTargetEvent(event.target)
            is MoveToTargetJsEvent -> MoveToTargetEvent(event.target)
            is ShowContentDetail -> {
                val page = event.webPage
                val url = page.url ?: ""
                // The URL takes precedence over the code: a page with url "" and code "abc" yields
                // ShowContentCodeEvent("abc"), and one with neither yields null, so nothing
                // reaches the screen.
                if (url.length > 0) {
                    ShowContentUrlEvent(url)
                } else {
                    val code = page.code ?: ""
                    if (code.length > 0) ShowContentCodeEvent(code) else null
                }
            }
            is ShowClipJsEvent -> {
                val page = event.page
                // A missing clip code becomes an empty string rather than dropping the event.
                ShowClipEvent(page.code ?: "", page.sourcePageType, page.serviceType)
            }
            is PlayJsEvent -> {
                // Missing text fields become empty strings, while a missing switch-channel list
                // stays null rather than becoming an empty list.
                val playerInfo = event.playerInfo
                PlayEvent(
                    SportsPlayInfo(
                        playerInfo.channelCode ?: "",
                        playerInfo.roomId ?: "",
                        playerInfo.gameCode ?: "",
                        playerInfo.title ?: "",
                        playerInfo.subTitle ?: "",
                        playerInfo.coverImageUrl ?: "",
                        playerInfo.switchChannels?.map { channel ->
                            SportsPlayInfo.SwitchChannel(
                                channel.code,
                                channel.name,
                                channel.isSelected,
                                channel.logoImageUrl,
                            )
                        },
                    ),
                )
            }
            is PlayerMediaChangeEvent -> ChangePlayerInfoEvent(event.info)
            is OrientationChangeEvent -> ChangeOrientationEvent(event.orientation)
            ReloadJsEvent -> ReloadEvent
            RefreshJsEvent -> RefreshEvent
            StopPlayerEvent -> StopPlayerEvent
            is ShowPlayerNotification -> {
                val viewInfo = event.playerCoverViewInfo
                // toInt drops any fraction of a size or weight, so a size of 14.7 would become 14.
                val titleInfo = GameStatusTextInfo(
                    viewInfo.title,
                    viewInfo.titleSize.toInt(),
                    viewInfo.titleColor,
                    viewInfo.titleWeight.toInt(),
                )
                val descInfo = GameStatusTextInfo(
                    viewInfo.desc,
                    viewInfo.descSize.toInt(),
                    viewInfo.descColor,
                    viewInfo.descWeight.toInt(),
                )
                val buttonTitleInfo = GameStatusTextInfo(
                    viewInfo.buttonTitle,
                    viewInfo.buttonTitleSize.toInt(),
                    viewInfo.buttonTitleColor,
                    viewInfo.buttonTitleWeight.toInt(),
                )
                val buttonDescInfo = GameStatusTextInfo(
                    viewInfo.buttonDesc,
                    viewInfo.buttonDescSize.toInt(),
                    viewInfo.buttonDescColor,
                    viewInfo.buttonDescWeight.toInt(),
                )
                // The last argument flips the page's disabled flag into an enabled one:
                // isDisabledGameListPlayerButton true gives false.
                ShowGameStatusViewEvent(
                    GameStatusViewInfo(
                        titleInfo,
                        descInfo,
                        buttonTitleInfo,
                        buttonDescInfo,
                        viewInfo.backgroundImageUrl,
                        viewInfo.backgroundColor,
                        viewInfo.isShowGameListPlayerButton,
                        !viewInfo.isDisabledGameListPlayerButton,
                    ),
                )
            }
            // Hiding and showing the floating player share one screen event, distinguished by the
            // flag (false here, true for ShowFloatingPlayerJsEvent).
            PlayerHiddenEvent -> FloatingPlayerVisibilityEvent(false)
            is VisiblePlayerEvent -> {
                val viewInfo = event.info
                UpdatePlayerViewEvent(viewInfo.x, viewInfo.y, viewInfo.width, viewInfo.height)
            }
            HideLoadingJsEvent -> HideLoadingEvent
            ShowFloatingPlayerJsEvent -> FloatingPlayerVisibilityEvent(true)
            HideKeyboardJsEvent -> HideKeyboardEvent
            is OpenTvingTalk -> OpenTvingTalkEvent(event.tvingTalkInfo.roomId)
            is ShowDialogEvent -> ShowDialogEvent(event.dialogInfo)
            is PlayerModeChangeEvent -> ChangePlayerModeEvent(event.playerMode)
            is HapticFeedbackAction -> HapticEvent(event.event.hapticType)
            CloseWebViewEvent -> KboEvent.CloseEvent
            NavigateBackJsEvent -> NavigateBackEvent
            ServiceNotificationRequestEvent -> {
                // The page asks for the current push settings; a failure is logged and yields
                // null, so the page gets no answer rather than an error event.
                val result = pushInfoSource.getPushInfo()
                result.exceptionOrNull()?.let { TvingLog.e(it) }
                result.getOrNull()?.let { PushInfoEvent(it) }
            }
            is ServiceNotificationSettingEvent -> {
                // Set-only call: the settings are handed to the observer and nothing is sent to
                // the screen.
                pushInfoHandler.handlePushInfo(event.pushInfo)
                null
            }
            OpenChannelListJsEvent -> OpenChannelListEvent
            ClosePlayerJsEvent -> ClosePlayerEvent
            CheckLoginJsEvent -> CheckLoginEvent
            ContinuousClipPlaylistEvent -> {
                // Answers the page with the player's current continuous-play flag; the settings
                // object must be a ContinuousPlaySettings, or the cast throws.
                val continuous = (playerState.repository.settings as ContinuousPlaySettings).isContinuous.value
                ClipPlayListInfoEvent(ClipPlayListInfo(continuous))
            }
            is SetClipPlayConfiguration -> {
                // Writes the page's continuous-play choice through the controller's repository;
                // both casts have to hold for the write to happen.
                val continuous = event.clipPlayListInfo.isContinuous
                ((playerController.repository as ContinuousPlayRepository).settings as ContinuousPlaySettings)
                    .setContinuous(continuous)
                null
            }
            is ChangePlayerFeature -> {
                val feature = event.playerFeature
                // For each button, a null flag from the page keeps the current enabled state, and
                // a non-null flag is inverted: isDisabledGameListPlayerButton = true makes
                // gameListEnabled false, and null keeps gameListButtonEnabled.value.
                val gameListEnabled = feature.isDisabledGameListPlayerButton?.not()
                    ?: playerButtonState.gameListButtonEnabled.value
                val continuousClipEnabled = feature.isDisabledContinuousClipPlayerButton?.not()
                    ?: playerButtonState.continuousClipButtonEnabled.value
                val channelListEnabled = feature.isDisabledChannelListPlayerButton?.not()
                    ?: playerButtonState.channelListButtonEnabled.value
                val clipPlaylistEnabled = feature.isDisabledClipPlaylistPlayerButton?.not()
                    ?: playerButtonState.clipPlaylistButtonEnabled.value
                val switchChannelEnabled = feature.isDisabledSwitchChannelButton?.not()
                    ?: playerButtonState.switchChannelButtonEnabled.value
                val cleanAudioEnabled = feature.isDisabledCleanAudioButton?.not()
                    ?: playerButtonState.cleanAudioButtonEnabled.value
                // The stored button state is updated before the event is built, so collectors of
                // playerButtonState see the new values no later than the screen receives the
                // event.
                playerButtonState.update(
                    gameListEnabled,
                    continuousClipEnabled,
                    channelListEnabled,
                    clipPlaylistEnabled,
                    switchChannelEnabled,
                    cleanAudioEnabled,
                )
                // The screen gets the page's raw disabled flags, nulls included, plus
                // isActiveTvingTalk, which is not stored in playerButtonState.
                ChangePlayerFeatureEvent(
                    PlayerFeatureFlags(
                        feature.isDisabledGameListPlayerButton,
                        feature.isDisabledContinuousClipPlayerButton,
                        feature.isDisabledChannelListPlayerButton,
                        feature.isDisabledClipPlaylistPlayerButton,
                        feature.isDisabledSwitchChannelButton,
                        feature.isDisabledCleanAudioButton,
                        feature.isActiveTvingTalk,
                    ),
                )
            }
            is ShowBottomSheetEvent -> ShowBottomSheetEvent(event.info)
            is ModerateTvingTalkAction -> {
                val moderateInfo = event.info
                // Only these two action strings change the moderator's state; any other action is
                // ignored, and every branch yields null.
                if (moderateInfo.action == "hidePinnedMessage") {
                    tvingTalkModerator.hidePinnedMessage(moderateInfo.messageId)
                } else if (moderateInfo.action == "reportMessage") {
                    tvingTalkModerator.reportMessage(moderateInfo.messageId)
                }
                null
            }
            TvingTalkModerationRequestEvent -> {
                // The page is answered with both lists, and TvingTalkModeration takes the reported
                // IDs first and the hidden IDs second.
                val hiddenMessageIds = tvingTalkModerator.getHiddenMessageIds()
                val reportedMessageIds = tvingTalkModerator.getReportedMessageIds()
                TvingTalkModerationEvent(TvingTalkModeration(reportedMessageIds, hiddenMessageIds))
            }
            is OpenUrlEvent -> OpenUrlEvent(event.url)
            is SaveImageToAlbumEvent -> SaveImageToAlbumEvent(event.info)
            is SaveImageToAlbumRejected2 -> SaveImageToAlbumResultEvent(event.result)
            is ShareSocialMediaEvent -> ShareSocialMediaEvent(event.info)
            is ShareSocialMediaResultEvent -> ShareSocialMediaResultEvent(event.result)
            is SetFullScreenJsEvent -> SetFullScreenEvent(event.enabled)
            is ShowShorts -> {
                val player = event.shortsPlayer
                // A missing screen name becomes an empty string; the other fields are passed
                // through unchanged.
                ShowShortsKboPlayerEvent(
                    player.code,
                    player.screenName ?: "",
                    player.params,
                    player.sourcePageType,
                    player.serviceType,
                )
            }
            is LoginJsEvent -> LoginPageEvent(event.url ?: "")
            GoBackJsEvent -> GoBackEvent
            is LogJsEvent -> LogEvent(event.name, event.value)
            is MoveToMenuJsEvent -> MoveToMenuEvent(event.menuCode)
            is RequestJsEvent -> RequestEvent(event.path, event.params)
            is RouteJsEvent -> RouteEvent(event.path)
            ResetJsEvent -> ResetEvent
            is LogoutRequestEvent -> KboEvent.LogoutEvent
            is OpenFloatingWebViewEvent -> {
                val info = event.info
                // Passes the page's URL and its nativeAnimated flag straight through to the screen
                // event.
                OpenFloatingWebView(info.url, info.nativeAnimated)
            }
            is SendAppsflyerEvent -> {
                // Recorded through the analytics tracker as a custom event tagged with the
                // APPSFLYER provider; nothing is forwarded to the screen.
                val customEvent = event.customEvent
                analyticsTracker.track(
                    BrazeCustomEvent(customEvent.eventName, customEvent.eventProperties, AnalyticsProvider.APPSFLYER),
                )
                null
            }
            is SendHackleEvent -> {
                // Same path as the AppsFlyer case but tagged with the HACKLE provider, again
                // yielding null.
                val customEvent = event.customEvent
                analyticsTracker.track(
                    BrazeCustomEvent(customEvent.eventName, customEvent.eventProperties, AnalyticsProvider.HACKLE),
                )
                null
            }
        }
    }

    // Returns the web client's error state when there is one; otherwise a new state flow whose
    // value is already an error, so callers always receive an error state, never null.
    fun getPageReloadFlow(): StateFlow<Any?> {
        val loadState = webState?.errorState
        if (loadState != null) {
            return loadState
        }
        return MutableStateFlow(WebViewErrorState(Exception("cannot reload web page")))
    }

    fun getSportsUrl(): String {
        // A non-empty URL saved under "KEY_SPORTS_URL" is decoded and used; a missing or empty one
        // falls back to building the sports URL.
        val url = preferences.get<String>("KEY_SPORTS_URL") ?: ""
        if (url.length == 0) {
            // A build failure is logged, and the result is then handed to
            // ResultValues.asStringOrEmpty.
            val result = runCatching { webUrlResolver.buildWebUrl(WebViewUrlType.Sports) }
            result.exceptionOrNull()?.let { TvingLog.e(it) }
            return ResultValues.asStringOrEmpty(result)
        }
        return urlDecoder.decode(url)
    }

    fun reloadPage() {
        // With a live WebView the page is loaded again at the freshly resolved URL with
        // urlDecoder's headers; without one, a ReloadEvent is emitted so the screen can handle the
        // reload.
        val webView = webStateInfo.value?.webView
        if (webView != null) {
            webView.loadUrl(getSportsUrl(), urlDecoder.getHeaders())
            return
        }
        viewModelScope.launch { kboEventFlow.emit(ReloadEvent) }
    }
}
