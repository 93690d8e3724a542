package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.SurfaceView
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.platform.ComposeView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.player.TvingExoPlayer
import com.ralromex.player.core.domain.player.PlayerError
import com.ralromex.player.core.domain.player.PlayerError.ApiError
import com.ralromex.player.core.domain.player.PlayerError.ContentUrlNotAvailable
import com.ralromex.player.core.domain.player.PlayerError.EpisodeCodeNotFound
import com.ralromex.player.core.domain.player.PlayerError.MembershipUpgradeRequired
import com.ralromex.player.core.domain.player.PlayerError.NoMediaToPlay
import com.ralromex.player.core.domain.player.PlayerError.NotAllowedToChildren
import com.ralromex.player.core.domain.player.PlayerError.NotFoundInDownloads
import com.ralromex.player.core.domain.player.PlayerError.NotLoggedIn
import com.ralromex.player.core.domain.player.PlayerError.NotPlayableContent
import com.ralromex.player.core.domain.player.PlayerError.NotRegisteredDevice
import com.ralromex.player.core.domain.player.PlayerError.OtherDevicePlaying
import com.ralromex.player.core.domain.player.PlayerError.PermissionError
import com.ralromex.player.core.domain.player.PlayerError.PlaybackError
import com.ralromex.player.core.domain.player.PlayerError.PreviewNotAvailable
import com.ralromex.player.core.domain.player.PlayerError.ScreenMirroringNotAllowed
import com.ralromex.player.core.domain.player.PlayerError.UnspecifiedError
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.BasePlayerController.Companion.pauseOrStop
import unnamed.BasePlayerController.Companion.prepare

/**
 * The player of the player screen (tag "PlayerFragment", a child of [PlayerDetailFragment]).
 * It plays what its host and its controller ask for: each request goes out on [playRequests],
 * which the playback side collects; the controller's actions come back through
 * [PlayerViewModel.effect].
 */
@AndroidEntryPoint
class PlayerFragment : HiltBaseFragment(9) {

    @Inject lateinit var player: BasePlayerController
    @Inject lateinit var playerSettings: PlayerSettings
    @Inject lateinit var playerViewManager: PlayerViewManager
    @Inject lateinit var screenStateProvider: ScreenStateProvider
    @Inject lateinit var networkStateProvider: NetworkStateProvider
    @Inject lateinit var developerConfiguration: DeveloperConfiguration
    @Inject lateinit var analyticsEventCollector: AnalyticsEventCollector
    @Inject lateinit var googleCastManager: GoogleCastManager
    @Inject lateinit var authGateNavigator: AuthGateNavigator
    @Inject lateinit var playerNavigator: PlayerNavigator
    @Inject lateinit var membershipTypeResolver: membership.MembershipTypeResolver
    /** What the player screen (PlayerScreenContent) draws with: the ad player, the sports data, seek thumbnails, brightness and volume. */
    @Inject lateinit var adPlayer: PlayerConfig2
    @Inject lateinit var sportsMetadataRepository: SportsRepository
    @Inject lateinit var sportsPlayerFeatureRepository: SportsRepository
    @Inject lateinit var thumbnailLoader: ThumbnailLoader
    @Inject lateinit var scenePreviewProviderStore: SeekPreviewState
    @Inject lateinit var brightnessManager: ControllerHelper
    @Inject lateinit var volumeManager: VolumeManager
    /** The picture-in-picture window's controls of this player. */
    @Inject lateinit var pipManager: PipManager
    /** The player's media notification (its session and the notification service). */
    @Inject lateinit var mediaNotification: MediaNotificationConnector

    /** The player's download state (whether the download is ready, its info). */
    val sportsViewModel: VodPlayerViewModel by activityViewModels()

    /** The sports screen's external data: its title and download info. */
    val sportsExternalDataManager = SportsExternalDataManager()

    /** The entry a scene bookmark is kept under: the media on the player. */
    val sceneBookmarkEntry: String? get() = mediaCode

    /** The overlay drawn above the player (a composable in its compiled form), null while none. */
    var overlayContent: Function2<androidx.compose.runtime.Composer, Int, Unit>? = null

    val playerViewModel: PlayerViewModel by activityViewModels()
    val controllerViewModel: PlayerControllerViewModel by viewModels()
    private val moreMenuViewModel: PlayerMoreMenuViewModel by viewModels()
    private val adViewModel: PlayerAdViewModel by viewModels()

    fun playerViewModel(): PlayerViewModel = playerViewModel

    /** Whether the player is in full screen, from the screen state. */
    val fullScreenModeManager: FullScreenModeManager by lazy { FullScreenModeManager(screenStateProvider) }

    /** The cast button on the player's top bar, once it is made. */
    var castButton: com.ralromex.player.googlecast.TvingMediaRouteButton? = null
    fun moreMenuViewModel(): PlayerMoreMenuViewModel = moreMenuViewModel
    fun adViewModel(): PlayerAdViewModel = adViewModel

    /** The ad's link was opened: the ad resumes when the player starts again. */
    fun onAdLinkClicked() {
        shouldResumeAd = true
    }

    private var dialogHelper: PlayerDialogHelper? = null

    fun playerDialogHelper(): PlayerDialogHelper =
        dialogHelper ?: PlayerDialogHelper(this, screenStateProvider).also { dialogHelper = it }

    /** What the player plays now; null before its media info arrives. */
    val mediaInfo: MediaInfo2? get() = player.mediaInfoState.value

    /** The code of the content being played (or last asked for). */
    var mediaCode: String? = null

    /** Whether a Chromecast session was connected; cleared when the session ends. */
    var wasConnected = false

    /** Set by the activity when an event is routed while the player shows. */
    var pendingEvent = false
    var countdownJob: Job? = null

    val isMiniPlayerEnabled = MutableStateFlow(false)
    val isSurfaceScaled = MutableStateFlow(false)

    /** The host shows web content (a sports page) rather than a stream; [sportsWebUrl] is its page. */
    var isWebContent = false
    val sportsWebUrl = MutableStateFlow<String?>(null)
    var isRelatedContent: Boolean? = null

    /** The player's surface, in the player container; the view manager draws the video on it. */
    lateinit var surfaceView: SurfaceView

    /** The surface the player screen shows (the player's surface view). */
    val googleSurfaceView: SurfaceView get() = surfaceView

    /** Whether a layout pass of the player waits, and whether the next start reposts it. */
    val layoutPending = MutableStateFlow(false)
    var repostLayoutOnStart = false

    /** What the next start resumes after a stop: the content, an ad, or neither. */
    var resumePlayback = false
    var shouldResumeAd = false
    var skipNextResume = false
    var keepPlaying = false
    var sportsMetadataJob: Job? = null

    val isCoverVisible = MutableStateFlow(false)
    val isAdVisibleFlow = MutableStateFlow(false)
    var cutoutMargin = 0
    var wasNetworkUnavailable = false

    /** The device registration that a NotRegisteredDevice error starts, and the media waiting on it. */
    val deviceRegistrationFlow = DeviceRegistrationFlow()

    /** The load of the media on the player while it runs; an error cancels it. */
    var playbackJob: Job? = null

    /** The analytics form of the media the player last failed on. */
    var analyticsContent: AnalyticsContent? = null

    /** The player's last toast; a new one replaces it. */
    var toast: Toast? = null

    /** The player view's bounds in its parent, read again after each layout. */
    val playerBounds = Rect()

    private val requests = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val playRequests: SharedFlow<String> = requests.asSharedFlow()

    /** Opens the device registration screen; its result needs no handling here. */
    val mediaRouteLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The playback side: each play request is prepared in the player, which loads its media info first.
        lifecycleScope.launch { playRequests.collect { player.prepare(it, PreparationPolicy.DEFAULT) } }
        pipManager.register()
        mediaNotification.bind()
        // The player's settings sheets (quality, subtitles) hand the choice back under this key; the engine takes it.
        childFragmentManager.setFragmentResultListener("request_key_player_settings", this) { _, result ->
            when (result.getString("arg_result_action")) {
                "result_action_change_quality" -> player.onVideoQualitySelected(VideoQualityItem(result.getInt("arg_video_quality"), "", true))
                "result_action_change_subtitle_language" -> (player as TvingExoPlayer).selectSubtitleLanguage2(result.getString("arg_subtitle_code").orEmpty())
            }
        }
    }

    override fun onDestroy() {
        pipManager.unregister()
        mediaNotification.unbind()
        super.onDestroy()
    }

    /**
     * The player screen (PlayerScreenContent): the surface, with the controller over it, drawn for the media on the player
     * once its info arrives (before that, the screen is empty).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        surfaceView = SurfaceView(inflater.context)
        return ComposeView(inflater.context).apply {
            setContent {
                val media = player.mediaInfoState.collectAsState().value
                if (media != null) key(media) { PlayerScreenContent(this@PlayerFragment, media, 0)(currentComposer, 0) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerViewManager.setVideoView(surfaceView)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                playerViewModel.effect.collect { onEffect(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                controllerViewModel.actions.collect { onControllerAction(it) }
            }
        }
        // The player's errors, each once as it comes: the error cover and the error's dialog, auth gate or login prompt.
        viewLifecycleOwner.lifecycleScope.launch {
            player.errorState.filterNotNull().collect { onPlayerErrorCollected(it) }
        }
        // The next episode that the player's linked episodes name (a streamed episode's or a downloaded one's).
        viewLifecycleOwner.lifecycleScope.launch {
            (player as TvingExoPlayer).nextEpisode.collect {
                controllerViewModel.nextEpisode.value = when (it) {
                    is LinkedEpisodesResponse.Episode -> it.code
                    is LinkedEpisode -> it.mediaCode
                    else -> null
                }
            }
        }
        // The activity's picture-in-picture window and the media notification follow the playback: their play/pause control, and
        // (from Android 12) the window opening by itself when the user leaves the app while the player plays.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                player.isPlaying.collect {
                    controllerViewModel.isPlaying.value = it
                    requireActivity().setPictureInPictureParams(pipManager.params(it))
                    mediaInfo?.let { media -> mediaNotification.show(MediaNotificationConnector.titleOf(media), it) }
                }
            }
        }
    }

    private fun onEffect(effect: Any) {
        TvingLog.d("PlayerFragment", "onEffect() called with: effect = $effect", 3)
        when (effect) {
            is PlayMediaEvent -> play(effect.mediaCode)
            // The play event that follows a prepare event starts the playback.
            is PrepareMediaEvent -> {
                stop()
                mediaCode = effect.mediaCode
            }
            is SwitchChannelEvent -> play(effect.channelCode)
            ExitAction.INSTANCE -> exit(false)
            RetryAction -> mediaCode?.let { prepare3(it) }
            is BackEvent -> if (canGoBack()) exit(false)
            OpenTvingTalkAction -> ReceiverEventAdapter(this, 0).invoke(effect)
            is OpenTvingTalkPlayerEvent -> (parentFragment as? PlayerDetailFragment)?.onPlayerAction(PlayerDetailAction.TvingTalkClicked(effect.authGate ?: AuthGate()))
        }
    }

    /**
     * The controller's buttons: play, pause, rewind and forward act on the player, the quality button opens the quality
     * sheet with the media's qualities (the choice comes back under the settings request key); the rest go to the
     * screen's action handler.
     */
    private fun onControllerAction(action: ControllerAction) {
        TvingLog.d("PlayerFragment", "onControllerAction() called with: action = $action", 3)
        when (action) {
            PlayAction -> (player as TvingExoPlayer).play()
            PauseAction -> player.pause()
            RewindAction -> player.rewind2()
            ForwardAction -> player.forward2()
            is QualityAction -> showVideoQuality()
            else -> ReceiverEventAdapter(this, 0).invoke(action)
        }
    }

    /**
     * A player error: the error cover and, by the error's kind, the auth gate, a dialog or a message (the flow collector's
     * onPlayerErrorCollected; a signed-out play of paid content ends in the login prompt of [handleApiError]).
     */
    fun onPlayerErrorCollected(playerError: PlayerError) {
        val registrationFlow = deviceRegistrationFlow
        val logger = PlayerLogger
        val mu = { (player as TvingExoPlayer).retry(playerError.component3()) }
        TvingLog.w("PlayerFragment", "Player error: : $playerError", 3)
        ErrorLogger.log("PlayerFragment", "Player error: ")
        ErrorLogger.report(playerError, mu)
        // Any error cancels the running playback job first so no stale load keeps running
        // behind the error UI.
        playbackJob?.cancel(null)
        playbackJob = null
        // Device registration progress survives only a NotRegisteredDevice error; every
        // other error resets it.
        if (playerError !is NotRegisteredDevice) {
            registrationFlow.reset()
        }
        if (playerError is NoMediaToPlay) {
            showNoMediaError()
        } else {
            // Permission errors show the error cover for their own media info. Only screen
            // mirroring is handled; any other permission error throws after the cover is
            // shown.
            if (playerError is PermissionError) {
                val mediaInfo = playerError.mediaInfo
                playerViewModel.setMediaInfo(mediaInfo)
                analyticsContent = ComposeUtils4.toAnalyticsContent(mediaInfo)
                (player as TvingExoPlayer).stopPlayback()
                showCover()
                val message2 = "error type: $playerError / message: ${playerError.message}"
                TvingLog.i(message2)
                if (playerError !is ScreenMirroringNotAllowed) {
                    throw NoWhenBranchMatchedException()
                }
                val authGate = playerViewModel.findAuthGate(mediaInfo)
                if (authGate != null) {
                    val chromecast = getAuthGateAction(authGate, AuthGateFeature.CHROMECAST)
                    val logMessage = "checkAndLaunchChromecastAuthGate() called with: authGate = $authGate"
                    if (LogConfig.reporter != null) {
                        TvingLog.d("PlayerFragment", logMessage, 3)
                    }
                    // When the auth gate offers no chromecast steps, the fallback alert
                    // asks for a purchase on paid content and a membership upgrade
                    // otherwise.
                    if (!chromecast.params.isEmpty()) {
                        handleAuthGateAction(this, chromecast)
                    } else {
                        val x = mediaInfo.authType
                        val then = if (!x.isNullOrEmpty()) {
                            R.string.suggest_mirroring_need_purchase
                        } else {
                            R.string.suggest_mirroring_need_upgrade
                        }
                        playerDialogHelper().showConfirmDialog(getString(then))
                    }
                } else {
                    val x2 = mediaInfo.authType
                    val then = if (!x2.isNullOrEmpty()) {
                        R.string.suggest_mirroring_need_purchase
                    } else {
                        R.string.suggest_mirroring_need_upgrade
                    }
                    playerDialogHelper().showConfirmDialog(getString(then))
                }
            } else if (playerError is ApiError) {
                // The content type is read before setMediaInfo so the time-shift reset
                // below reflects what was playing when the error arrived.
                val type = (player.mediaInfoState.value)?.type
                val mediaStateViewModel = playerViewModel
                val mediaInfo = playerError.mediaInfo
                mediaStateViewModel.setMediaInfo(mediaInfo)
                analyticsContent = ComposeUtils4.toAnalyticsContent(mediaInfo)
                (player as TvingExoPlayer).stopPlayback()
                showCover()
                val message2 = "error type: $playerError / message: ${playerError.message}"
                TvingLog.i(message2)
                // Login, unplayable, preview and upgrade errors first try the play auth
                // gate and fall back to handleApiError when no gate or no steps exist.
                if (playerError !is NotLoggedIn && playerError !is NotPlayableContent
                    && playerError !is PreviewNotAvailable && playerError !is MembershipUpgradeRequired) {
                    if (playerError is NotAllowedToChildren) {
                        try {
                            FirebaseCrashlytics.getInstance().recordException(RuntimeException("NotAllowedToChildren"))
                        } catch (ignored: Exception) {
                        }
                        exit(true)
                    } else if (playerError is NotRegisteredDevice) {
                        // Registration state ordinal 0 stays Idle, and 1 or 2 move to
                        // waiting for registration; any other state throws.
                        registrationFlow.state = when ((registrationFlow.state as DeviceRegistrationState).ordinal) {
                            0 -> DeviceRegistrationState.Idle
                            1, 2 -> DeviceRegistrationState.WaitingForDeviceRegistration
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val dialogHelper3 = playerDialogHelper()
                        val onConfirmed = {
                            registrationFlow.state = DeviceRegistrationState.WaitingForDeviceRegistration
                            registrationFlow.pendingMediaCode = mediaCode
                        }
                        val onCancelled = { registrationFlow.reset() }
                        logger.log("PlayerDialogHelper",
                            "showRegisterDeviceDialog() called with: onConfirmed = $onConfirmed, onCancelled = $onCancelled", false)
                        // In toast mode the user cannot confirm, so cancellation runs at
                        // once.
                        if (dialogHelper3.isDialogSuppressed) {
                            dialogHelper3.showToast(dialogHelper3.getString(R.string.suggest_device_register))
                            onCancelled.invoke()
                        } else {
                            val string2 = dialogHelper3.getString(R.string.suggest_device_register)
                            val title = TdsDialogData.Title(string2, false)
                            val uiText = UiText.Res(R.string.download_error_alert_button_register_device)
                            val buttonAction = TdsDialogData.ButtonAction(uiText, { onConfirmed() })
                            val uiText2 = UiText.Res(R.string.common_cancel)
                            val buttonAction2 = TdsDialogData.ButtonAction(uiText2, { onCancelled() })
                            TdsDialogFactory.newDialog(TdsDialogData(title, null, null, buttonAction, buttonAction2, 317), false,
                                onCancelled, null, 22).showIn(dialogHelper3.fragmentManager)
                        }
                    } else if (playerError is OtherDevicePlaying) {
                        val dialogHelper3 = playerDialogHelper()
                        val devices = playerError.subMessage
                        val onConfirmed = mu
                        logger.log("PlayerDialogHelper", "showDeviceLimitDialog() called with: devices = $devices", false)
                        if (dialogHelper3.isDialogSuppressed) {
                            dialogHelper3.showToast(dialogHelper3.getString(R.string.concurrent_exceed_device_title))
                        } else {
                            val string2 = dialogHelper3.getString(R.string.concurrent_exceed_device_title)
                            val title = TdsDialogData.Title(string2, false)
                            val string3 = dialogHelper3.getString(R.string.concurrent_exceed_device_desc)
                            // Device names arrive separated by "|" and are shown one per
                            // line; null becomes an empty body.
                            val string4 = if (devices != null) {
                                devices.replace("|", "\n", false)
                            } else {
                                null
                            }
                            val str5 = string4 ?: ""
                            val uiText = UiText.Res(R.string.concurrent_exceed_device_retry)
                            val buttonAction = TdsDialogData.ButtonAction(uiText, { onConfirmed() })
                            val uiText2 = UiText.Res(R.string.common_close)
                            val buttonAction2 = TdsDialogData.ButtonAction(uiText2, null)
                            TdsDialogFactory.newDialog(TdsDialogData(title, string3, str5, buttonAction, buttonAction2, 305), false,
                                null, null, 30).showIn(dialogHelper3.fragmentManager)
                        }
                    } else {
                        handleApiError(playerError)
                    }
                } else {
                    val authGate2 = playerViewModel.findAuthGate(mediaInfo)
                    if (authGate2 != null) {
                        val playAction = getAuthGateAction(authGate2, AuthGateFeature.PLAY_CONTENTS)
                        val logMessage = "checkAndLaunchPlayAuthGate() called with: authGate = $authGate2"
                        if (LogConfig.reporter != null) {
                            TvingLog.d("PlayerFragment", logMessage, 3)
                        }
                        if (!playAction.params.isEmpty()) {
                            handleAuthGateAction(this, playAction)
                        } else {
                            handleApiError(playerError)
                        }
                    } else {
                        handleApiError(playerError)
                    }
                }
                if (type != null && type.isTimeshiftContent) {
                    playerViewModel.setTimeShiftEnabled(false)
                }
            } else if (playerError is PlaybackError) {
                val dialogHelper4 = playerDialogHelper()
                val context = requireContext()
                dialogHelper4.showConfirmDialog(ErrorMessages.resolve(playerError, context, R.string.msg_error_playback))
            } else if (playerError is NotFoundInDownloads) {
                playerDialogHelper().showConfirmDialog(
                    getString(R.string.download_error_alert_download_info_not_available_title))
            } else {
                // These three errors share the generic playback message; any error type
                // not listed throws.
                if (playerError !is ContentUrlNotAvailable && playerError !is EpisodeCodeNotFound
                    && playerError !is UnspecifiedError) {
                    throw NoWhenBranchMatchedException()
                }
                playerDialogHelper().showConfirmDialog(getString(R.string.msg_error_playback))
            }
            // Controls are refreshed after every error except NoMediaToPlay.
            controllerViewModel.refresh()
        }
    }

    /** Play was asked for with no media prepared: the generic playback error message. */
    fun showNoMediaError() {
        playerDialogHelper().showConfirmDialog(getString(R.string.msg_error_playback))
    }

    /**
     * An API error that no auth gate takes: a signed-out user is asked to log in, and the confirm button (the error's
     * action text, else "log in") opens the login screen, which returns to this activity; any other error shows its message.
     */
    fun handleApiError(error: ApiError) {
        val message = error.message?.takeUnless { it.isBlank() } ?: getString(R.string.msg_error_playback)
        if (error !is NotLoggedIn) {
            playerDialogHelper().showConfirmDialog(message)
            return
        }
        val helper = playerDialogHelper()
        if (helper.isDialogSuppressed) {
            helper.showToast(message)
            return
        }
        val confirmText = if (error.actionText.isBlank()) UiText.Res(R.string.scaleup_login) else UiText.Raw(error.actionText)
        TdsDialogFactory.newDialog(
            TdsDialogData(
                title = TdsDialogData.Title("", false),
                description = message,
                primaryButtonAction = TdsDialogData.ButtonAction(confirmText) {
                    val activity = requireActivity()
                    (activity as? MainActivity)?.openLogin(activity.javaClass.name)
                },
                secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel)),
            ),
            false, null, null, 0x1e,
        ).showIn(helper.fragmentManager)
    }

    private fun showVideoQuality() {
        val qualities = mediaInfo?.videoQualities.orEmpty().filterIsInstance<VideoQualityInfo>()
        val items = qualities.map { VideoQualityItem(it.constraintMaxHeight ?: 0, it.title, it.isAvailable) }
        val selected = qualities.firstOrNull { it.isSelected }
        VideoQualityFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("arg_video_qualities", ArrayList(items))
                putInt("arg_video_quality", selected?.constraintMaxHeight ?: 0)
            }
        }.show(childFragmentManager, VideoQualityFragment::class.java.simpleName)
    }

    /** Plays [mediaCode]; a null or blank code is ignored. */
    fun play(mediaCode: String?) {
        TvingLog.d("PlayerFragment", "play() called with: mediaCode = $mediaCode", 3)
        if (mediaCode.isNullOrBlank()) return
        this.mediaCode = mediaCode
        requests.tryEmit(mediaCode)
    }

    /** Stops what plays and loads [mediaCode] again, as after a failed or refused playback. */
    fun prepare3(mediaCode: String) {
        stop()
        play(mediaCode)
    }

    fun updateContent(
        mediaCode: String,
        updateMetadataList: String?,
        shouldUpdate: Boolean,
        updateMetadata: Boolean,
        isRelatedContent: Boolean?,
    ) {
        TvingLog.d("PlayerFragment", "updateContent() called with: mediaCode = $mediaCode, category = $updateMetadataList, updateMetadata = $updateMetadata", 3)
        this.isRelatedContent = isRelatedContent
        if (shouldUpdate) play(mediaCode)
        // The content's details below the player: the code detail screen, which opens the VOD or movie detail of the code.
        if (updateMetadata) (parentFragment as? PlayerDetailFragment)?.viewModel?.metadataFragment?.value = HiltComposeFragment().also { FileLocator.setCodeArgument(it, mediaCode) }
    }

    fun updateIsWebContent(isWebContent: Boolean) {
        this.isWebContent = isWebContent
    }

    /** A sports page in place of a stream: the host player screen shows its sports player page for [url]. */
    fun loadSportsUrl(url: String) {
        isWebContent = true
        // The page already shown is not opened again.
        if (sportsWebUrl.value == url) return
        sportsWebUrl.value = url
        (parentFragment as? PlayerDetailFragment)?.let { DispatchAction(url, it, 0).invoke() }
    }

    fun updateSportsContent(mediaCode: String, updateMetadata: Boolean) {
        sportsWebUrl.value = null
        play(mediaCode)
    }

    fun stop() {
        player.pauseOrStop()
    }

    fun stopPlayback() {
        stop()
    }

    /** Stops the player and its service and UI, as when the screen goes away. */
    fun releaseResources() {
        player.pauseOrStop(true, true)
    }

    /** Leaves the player screen; with [stopFirst] the playback is stopped before. */
    fun exit(stopFirst: Boolean) {
        if (stopFirst) stop()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun collapse() {
        isMiniPlayerEnabled.value = true
    }

    /**
     * False when the player takes the back press itself: while the controller is locked, or to
     * close the controller's popup or the more menu.
     */
    fun canGoBack(): Boolean {
        if (controllerViewModel.isControllerLocked.value) return false
        if (controllerViewModel.popup.value != null) {
            controllerViewModel.dismiss()
            return false
        }
        if (moreMenuViewModel.menuExpanded) {
            moreMenuViewModel.closeMenu()
            return false
        }
        return true
    }

    /** Seek keys move the playback; true for a key handled, null for one left to the activity. */
    fun onKeyEvent(event: KeyEvent): Boolean? {
        if (event.action != KeyEvent.ACTION_DOWN) return null
        return when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> { player.forward2(); true }
            KeyEvent.KEYCODE_MEDIA_REWIND -> { player.rewind2(); true }
            else -> null
        }
    }

    /** The Chromecast session ended: the controller leaves cast mode and playback comes back here. */
    fun releaseChromeCast() {
        wasConnected = false
        controllerViewModel.updateChromecastOn(false)
        mediaCode?.let { play(it) }
    }

    /** The network came back: what was playing is loaded again. */
    fun handleNetworkChanged() {
        mediaCode?.let { prepare3(it) }
    }

    /** Covers the stopped player with its cover image. */
    fun showCover() {
        isCoverVisible.value = true
    }

    override fun onDestroyView() {
        playerViewManager.setVideoView(null)
        super.onDestroyView()
    }

    fun setSurfaceScale(scaled: Boolean) {
        isSurfaceScaled.value = scaled
    }

    /** A seek resumes the playback, so a paused-playback ad goes away. */
    fun handleSeekingEvent() {
        playerViewModel.pausedAd.value = null
    }

    fun onLayoutUpdated() {
        view?.getHitRect(playerBounds)
    }

    fun handleForwardedAction(payload: Any?) {
        if (payload != null) playerViewModel.dispatch(payload)
    }

    companion object {
        /** The sports whose games this player shows with their own overlays. */
        @JvmField
        val SUPPORTED_SPORTS_TYPES: List<String> = listOf("KBO", "KBL")

        @JvmField
        val ITEMS: List<String> = SUPPORTED_SPORTS_TYPES

        /** Opens the auth gate's page for [action] over the player. */
        @JvmStatic
        fun handleAuthGateAction(fragment: PlayerFragment, action: AuthGateAction) {
            fragment.authGateNavigator.showAuthGate(fragment.childFragmentManager, action, false)
        }

        /** Whether the media changed: [previousCode] null (nothing played yet) counts as a change. */
        @JvmStatic
        fun isMediaChanged(previousCode: String?, currentCode: String): Boolean = previousCode != currentCode

        /** Shows [messageRes] in place of the player's previous toast. */
        @JvmStatic
        fun showToast(fragment: PlayerFragment, messageRes: Int) {
            val context = fragment.context ?: return
            fragment.toast?.cancel()
            fragment.toast = Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).also { it.show() }
        }

        /** The toast naming the resize mode just chosen. */
        @JvmStatic
        fun showResizeToast(fragment: PlayerFragment, messageRes: Int) = showToast(fragment, messageRes)

        /** Moves the player off a display cutout on its start side by [margin] pixels. */
        @JvmStatic
        fun updatePlayerMarginStart2(fragment: PlayerFragment, margin: Int) {
            val view = fragment.view ?: return
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            if (params.marginStart != margin) {
                params.marginStart = margin
                view.layoutParams = params
            }
        }

        @JvmStatic
        fun handleDelegatedAction(fragment: PlayerFragment, payload: Any?) {
            fragment.handleForwardedAction(payload)
        }
    }
}
