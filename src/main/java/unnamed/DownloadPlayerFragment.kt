/*
 * Plays a downloaded media item in a landscape full-screen fragment. It inflates a binding that
 * holds a surface view, a subtitle view and two Compose controller layers, and hands the surface
 * and subtitle views to the player view manager. Collectors started at construction apply speed,
 * quality, audio and subtitle choices to the player, and open the settings popups one at a time.
 * Picture-in-picture is entered only after device support and permission checks pass. Leaving the
 * screen either brings a launcher task to the front or navigates to a finished screen, and then
 * finishes the activity.
 */
package unnamed

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.ui.CaptionStyleCompat
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * Serves as both providers: getStateFlow exposes the nullable Compose Rect flow and getEventFlow
 * exposes the picture-in-picture flag.
 */
@AndroidEntryPoint
class DownloadPlayerFragment : HiltBaseFragment(0), PlaybackStateProvider, FlowProvider {

    /**
     * Cast to a concrete player type wherever audio, subtitle, preparation or resume calls are
     * needed.
     */
    @Inject lateinit var player: BasePlayerController
    @Inject lateinit var playerSettings: PlayerSettings
    @Inject internal lateinit var subtitleManager: SubtitleManager
    /**
     * Gets the surface and subtitle views in onViewCreated and has both set to null in
     * onDestroyView, so it holds no view past the view's destruction.
     */
    @Inject lateinit var playerViewManager: PlayerViewManager
    @Inject lateinit var pipManager: PipManager
    @Inject lateinit var screenRotationManager: ScreenRotationManager2
    @Inject lateinit var screenStateProvider: ScreenStateProvider
    @Inject lateinit var developerConfiguration: DeveloperConfiguration
    @Inject lateinit var controllerEventHandler: PlaybackControllerEventHandler
    @Inject lateinit var analyticsEventCollector: AnalyticsEventCollector

    /**
     * Only passed on to the table-top controller composable.
     */
    @Inject lateinit var tvingAdPlayer: PlayerConfig2
    @Inject lateinit var isSignedInUseCase: SignInUseCase
    @Inject lateinit var downloadRepository: DownloadRepository
    @Inject lateinit var brightnessManager: ControllerHelper
    @Inject lateinit var volumeManager: VolumeManager
    @Inject lateinit var screenState: PlayerScreenState
    @Inject lateinit var playerUiConfig: PlayerUiConfig

    /**
     * Cancelled and reset to null when the table-top controller closes.
     */
    private var tableTopController: Job? = null
    lateinit var binding: FragmentPlayerDownloadBinding
    /**
     * The last toast shown; showToast cancels it before creating the next one, so repeated
     * messages replace each other instead of queueing.
     */
    private var toast: Toast? = null
    /**
     * Bound in onViewCreated so that a back press runs navigateToLauncherTask.
     */
    private val callbacks = BackPressHandler()

    /**
     * Scoped to the activity, so it outlives a recreated fragment and is shared with anything else
     * that uses the activity as owner.
     */
    val playerViewModel: DownloadPlayerViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Also activity-scoped; given to the table-top controller and told when that controller
     * closes.
     */
    private val playbackViewModel: AuthGateController by viewModels(ownerProducer = { requireActivity() })

    /** The player screen's controller (PlayerScreenContent2): the fragment carries out its buttons' actions (EventDispatchReference 8). */
    val presenter: PlayerControllerViewModel by viewModels()

    /**
     * Set once in onAttach from the settings' current resize mode.
     */
    private var subtitleSizeState: ResizeMode = ResizeModeOriginal

    /**
     * Starts at null and is exposed read-only through playbackState and getStateFlow.
     */
    val playbackStateFlow = MutableStateFlow<androidx.compose.ui.geometry.Rect?>(null)
    val playbackState: StateFlow<androidx.compose.ui.geometry.Rect?> = playbackStateFlow.asStateFlow()
    override fun getStateFlow() = playbackState

    /**
     * Starts false; onPause reads it on Android 12 and later to decide whether to hide the player.
     */
    private val pipStateFlow = MutableStateFlow(false)
    val pipState: StateFlow<Boolean> = pipStateFlow.asStateFlow()
    override fun getEventFlow() = pipState

    /**
     * Written in onStop from the presenter's playing flag and read by resume.
     */
    private var wasPlayingOnStop = false
    /**
     * Reused by the layout listener on every layout pass instead of allocating a new Rect.
     */
    val subtitleBounds = Rect()

    /**
     * Runs on each layout of ratioLayout. It takes that view's hit rect in parent coordinates and
     * animates the subtitle view's top-left to match, so subtitles follow the video area. For
     * example, with the video letterboxed at left 120 and top 0, the subtitle view moves to x=120,
     * y=0.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        v.getHitRect(subtitleBounds)
        binding.subtitleView.animate().x(subtitleBounds.left.toFloat()).y(subtitleBounds.top.toFloat()).start()
    }

    /**
     * These blocks read injected lateinit fields, so they must not run before injection; reading
     * such a field earlier throws UninitializedPropertyAccessException.
     */
    init {
        ComposeHelpers.launchInLifecycle(this) {
            // Runs again when either the size or the device type changes. Tablets get smaller
            // fractions; see updateSubtitleFixedSize. The empty collect() only drives the combined
            // flow.
            combine(subtitleManager.subtitleSize, screenState.deviceType) { size, device ->
                updateSubtitleFixedSize(device == PlayerScreenState.DeviceType.Tablet, size)
            }.collect()
        }

        ComposeHelpers.launchInLifecycle(this){
            screenState.deviceType.collectLatest {
                subtitleManager.setupSubtitleView(it)
            }
        }

        ComposeHelpers.launchInLifecycle(this) {
            // Applies the speed to the player and mirrors it into the view model for the UI.
            playerSettings.playbackSpeedRef.collectLatest {
                player.setPlaybackSpeed(it)
                playerViewModel.updatePlaybackSpeed(it)
            }
        }

        ComposeHelpers.launchInLifecycle(this) {
            // Blank codes are filtered out, so an unset audio language never reaches the player.
            playerSettings.languageAudio.filter { it.isNotBlank() }.collectLatest {
                subtitleManager.updatePlayerWithResult {  (player as TvingExoPlayer).selectAudioLanguage(it) }
            }
        }

        ComposeHelpers.launchInLifecycle(this) {
            // The view model marks subtitles as shown only when the selected code is non-empty.
            subtitleManager.selectedLanguageCode.collectLatest {
                subtitleManager.updatePlayerWithResult { (player as TvingExoPlayer).selectSubtitleLanguage2(it) }
                playerViewModel.updateSubtitle(it.isNotEmpty())
            }
        }

        ComposeHelpers.launchInLifecycle(this) {
            playerViewModel.subtitlePositionEffectState.collectLatest {
                playerViewManager.setSubtitleBottomPaddingRatio(it)
            }
        }

        ComposeHelpers.launchInLifecycle(this) {
            playerSettings.videoQualityRef.collectLatest {
                player.updateSelectVideoQuality(it)
            }
        }

        // Each of the four dialog collectors first closes every full popup, so only the requested
        // dialog remains open.
        ComposeHelpers.launchInLifecycle(this) {
            playerViewModel.showAudioLanguageDialogState.collectLatest {
                if (it) {
                    playerViewModel.closeFullPopupAll()
                    showAudioPopup(this@DownloadPlayerFragment, player)
                }
            }
        }

        ComposeHelpers.launchInLifecycle(this) {
            playerViewModel.showSubtitleDialogState.collectLatest { show ->
                if (show) {
                    playerViewModel.closeFullPopupAll()
                    showSubtitlePopup(this@DownloadPlayerFragment, player)
                }
            }
        }

        ComposeHelpers.launchInLifecycle(this) {
            playerViewModel.showVideoQualityDialogState.collectLatest { show ->
                if (show) {
                    playerViewModel.closeFullPopupAll()
                    showVideoQualityPopup(this@DownloadPlayerFragment,player)
                }
            }
        }

        ComposeHelpers.launchInLifecycle(this) {
            playerViewModel.showPlaybackSpeedDialogState.collectLatest { show ->
                if (show) {
                    playerViewModel.closeFullPopupAll()
                    showPlaybackSpeedPopup(this@DownloadPlayerFragment, player)
                }
            }
        }
    }

    /**
     * Group and track indices come from the player's current audio track list, matched by id. When
     * no track has that id, both fall back to 0. For example, an item whose id matches a track in
     * group 1 at position 0 yields groupIndex=1 and trackIndex=0.
     */
    override fun onAudioLanguageSelected(item: AudioLanguageItem) {
        (player as TvingExoPlayer).selectAudioTrack2(
            AudioTrackInfo(
                id = item.id,
                language = item.language,
                label = item.label,
                groupIndex = player.audioTrackState.value.firstOrNull { it.id == item.id }?.groupIndex ?: 0,
                trackIndex = player.audioTrackState.value.firstOrNull { it.id == item.id }?.trackIndex ?: 0
            )
        )
    }

    /**
     * Goes straight to the player and does not pass through the selected-language collector, which
     * is where the view model's subtitle flag is updated.
     */
    override fun onSubtitleSelected(language: String) {
        (player as TvingExoPlayer).selectSubtitleLanguage2(language)
    }

    /**
     * Unlike onSubtitleSelected, it does not call the player directly; it only writes to the
     * settings.
     */
    override fun onQualitySelected(quality: VideoQuality) {
        playerSettings.setVideoQuality(quality)
    }

    override fun onSpeedChanged(speed: Float) {
        playerSettings.setPlaybackSpeed(speed)
    }

    override fun onCaptionSelected(size: SubtitleSize) {
        subtitleManager.setSubtitleSize(size)
    }

    /* ---------------------------------------------------------------------
     *  Lifecycle callbacks
     * --------------------------------------------------------------------*/
    override fun onAttach(context: Context) {
        super.onAttach(context)
        logDebug("onAttach() called with: context = $context")
        // Results arrive under the "request_key_player_settings" key and are tied to this
        // fragment's lifecycle. A missing or unknown option matches no branch and does nothing.
        childFragmentManager.setFragmentResultListener(
            "request_key_player_settings",
            this
        ) { _, result ->
            when (result.getString(KEY_SELECTED_OPTION)) {
                OPTION_SPEED -> playerViewModel.openPlaybackSpeed()
                OPTION_VIDEO_QUALITY -> playerViewModel.openVideoQuality()
                OPTION_AUDIO -> playerViewModel.openAudioLanguage()
                OPTION_SUBTITLE -> playerViewModel.openSubtitle()
            }
        }

        // The player is initialized and the screen rotated on attach, before any view exists.
        player.initialize()
        screenRotationManager.rotateTo(ScreenOrientation.LANDSCAPE)

        // Set here and cleared in onDetach, so controller actions reach this fragment only while
        // it is attached.
        controllerEventHandler.fragmentActionListener = ::onControllerFragmentAction
        controllerEventHandler.navigationListener = null

        subtitleSizeState = playerSettings.resizeModeRef.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logDebug(
            "onCreateView() called with: inflater = $inflater, container = $container, " +
                    "savedInstanceState = $savedInstanceState"
        )
        // binding is assigned before the root is returned; every later use, including
        // onDestroyView, relies on this.
        return FragmentPlayerDownloadBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        logDebug("onDestroyView() called")
        // The listener and the view references are cleared before super.onDestroyView, while
        // binding still points at the live views.
        binding.ratioLayout.removeOnLayoutChangeListener(layoutChangeListener)
        playerViewManager.setVideoView(null)
        playerViewManager.setSubtitleView(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        logDebug("onDetach() called")
        controllerEventHandler.fragmentActionListener = null
        controllerEventHandler.navigationListener = null
        super.onDetach()
    }

    override fun onPause() {
        logDebug("onPause() called")
        // Applies only on Android 12 and later, and only when the picture-in-picture flag is set;
        // in that case pausing enters picture-in-picture through hidePlayer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) if (pipState.value) hidePlayer()
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        logDebug("onPictureInPictureModeChanged() called with: isInPictureInPictureMode = $isInPictureInPictureMode")
        // Controls stay hidden while in PiP and are shown again when PiP ends and on resume,
        // undoing hidePlayer's INVISIBLE.
        binding.controllerCompose.visibility = if (isInPictureInPictureMode) View.INVISIBLE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        logDebug("onResume() called")
        // Undoes the INVISIBLE set by hidePlayer whenever the fragment resumes.
        binding.controllerCompose.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        logDebug("onStart() called")
        // Posted to the root view's queue, so it runs after start finishes. On every start the
        // screen leaves itself unless the view model's shouldStayInTask is true.
        binding.root.post(::navigateToLauncherTask)
    }

    override fun onStop() {
        logDebug("onStop() called")
        // Stores whether the player was playing at stop; closing the popups here stops a dialog
        // from being shown again when the screen returns.
        wasPlayingOnStop = presenter.isPlaying.value
        playerViewModel.closeFullPopupAll()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger3.debug(
            "DownloadPlayerFragment",
            "onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState",
            false
        )
        AppLogger3.debug("DownloadPlayerFragment", "initWindowInsetsListener() called", false)
        // Forwards the system bar insets to the screen state and returns the insets unconsumed, so
        // child views still receive them.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            screenState.setSystemBarsInsets(
                WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars())
            )
            insets
        }

        playerViewManager.setVideoView(binding.surfaceView)
        playerViewManager.setSubtitleView(binding.subtitleView)
        // Added here and removed in onDestroyView.
        binding.ratioLayout.addOnLayoutChangeListener(layoutChangeListener)

        // Runs in the view lifecycle's scope, so it stops when the view is destroyed.
        // collectLatest cancels an aspect update still running when a new mode and resize pair
        // arrives.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            combine(screenState.playbackViewMode, screenState.resizeModeState, ::Pair).collectLatest { (mode, resizeMode) ->
                playerViewModel.updateAspectMode(mode)
                playerViewModel.updateResizeModeState(resizeMode)

                mode.applyAspectRatio(
                    target = binding.ratioLayout,
                    resizeMode = resizeMode,
                    playerView = binding.surfaceView,
                    subtitleView = binding.subtitleView
                )
            }
        }

        val subtitleView = binding.subtitleView
        // Embedded styles and font sizes are ignored, so the caption style below and the fraction
        // from updateSubtitleFixedSize always decide how subtitles look: white text, no background
        // or window colour, and a black outline.
        subtitleView.setApplyEmbeddedStyles(false)
        subtitleView.setApplyEmbeddedFontSizes(false)
        subtitleView.setStyle(
            CaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_OUTLINE,
                Color.BLACK,
                null
            )
        )
        // The padding is a fraction of the view height; on a 1080-pixel-tall view it is about 91
        // pixels.
        subtitleView.setBottomPaddingFraction(0.084f)

        // Hosts the table-top controller; closeTableTopController hides this view with GONE.
        binding.controllerTableTopCompose.setContent{
            composePlayer()
        }

        // The player screen over the video, drawn for the media on the player once its info arrives.
        binding.controllerCompose.setContent {
            val media = player.mediaInfoState.collectAsState().value
            // key(media) makes a new media object discard the screen's remembered state instead of
            // reusing it.
            if (media != null) key(media) { PlayerScreenContent2(this@DownloadPlayerFragment, media, 1)(currentComposer, 0) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the view is at least STARTED and restarted on each start;
                // every action is dispatched back to this fragment.
                presenter.actions.collect { EventDispatchReference(this@DownloadPlayerFragment, 8).invoke(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Mirrors the player's playing flag into the presenter, which onStop reads to fill
                // wasPlayingOnStop.
                player.isPlaying.collect { presenter.isPlaying.value = it }
            }
        }
        // The media the activity opened the player for (its argument) plays.
        arguments?.getString("extra_media_code")?.let(::play)

        // Registered against the fragment lifecycle; a back press leaves the player through
        // navigateToLauncherTask.
        callbacks.bind(activity, lifecycle, null) { navigateToLauncherTask() }
    }

    @Composable
    private fun composePlayer(){
        DownloadPlayerController(
            controllerViewModel = playbackViewModel,
            false,
            player = player,
            tvingAdPlayer = tvingAdPlayer,
            null,
            null,
            screenStateProvider = screenStateProvider,
            onBack = { navigateToLauncherTask() },
            modifier = Modifier
        )
    }

    /**
     * Walks the app's tasks and brings the first one whose base intent carries the launcher
     * category to the front. If moving a task throws, it tries the next one. When no task moves,
     * it navigates to PlaybackFinished. Once past the early return, the activity is always
     * finished.
     */
    private fun navigateToLauncherTask() {
        // When the view model asks to stay, it returns before touching any task, and the activity
        // is not finished.
        if (playerViewModel.shouldStayInTask.value) return
        AppLogger3.debug("DownloadPlayerFragment", "navigateToLauncherTask() called", false)

        val activityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Falls back to the launcher screen only when no launcher task could be brought to front
        var movedToFront = false
        for (task in activityManager.appTasks) {
            // A task with no info, no base intent or no categories counts as a non-launcher task
            // and is skipped.
            val categories = task.taskInfo?.baseIntent?.categories
            if (categories == null || !categories.contains(Intent.CATEGORY_LAUNCHER)) {
                continue
            }
            try {
                task.moveToFront()
            } catch (e: Exception) {
                AppLogger3.error("DownloadPlayerFragment", "Failed to move to front: $e", false)
                continue
            }
            movedToFront = true
            break
        }
        if (!movedToFront) {
            NavigationHelper.navigate(requireContext(), PlaybackFinished)
        }
        activity?.finish()
    }

    /**
     * Only the picture-in-picture and table-top actions are handled. Entering picture-in-picture
     * here passes true, so failures show a toast.
     */
    private fun onControllerFragmentAction(action: PlaybackControllerEventHandler.FragmentAction) {
        when (action) {
            PlaybackControllerEventHandler.FragmentAction.EnterPip -> enterPip(true)
            PlaybackControllerEventHandler.FragmentAction.CloseTableTop -> closeTableTopController()
            else -> Unit
        }
    }

    private fun onControllerEventCollected(event: ControllerEvent) {
        logDebug("onControllerEventCollected() called with: event = $event")
        controllerEventHandler.handleEvent(event)
    }

    /* ---------------------------------------------------------------------
     *  Player controls helpers
     * --------------------------------------------------------------------*/
    private fun closeTableTopController() {
        logDebug("closeTableTopController() called")
        tableTopController?.cancel()
        tableTopController = null
        playbackViewModel.onTableTopClosed()
        binding.controllerTableTopCompose.visibility = View.GONE
    }

    /**
     * 시스템이 PiP 를 지원하면서 아래 조건을 모두 만족해야 PiP 창을 사용할 수 있다.
     * - 기기의 PiP 지원 여부
     * - 앱에 PiP 권한이 부여된 여부
     * - 현재 PiP 진입이 가능한지 여부
     */
    fun enterPip(showMessage: Boolean = false) {
        // Each failed check throws one of the exception types caught below. If every check passes
        // but canEnterPip returns false, nothing happens and no message is shown. With showMessage
        // false, failures are only logged.
        AppLogger3.debug("DownloadPlayerFragment", "enterPip() called with showMessage = $showMessage", false)
        try {
            // ----------------------------------------------------------------
            // 체크 1. PiP 기능 지원 여부 (단말)
            // ----------------------------------------------------------------
            if (!pipManager.isPipSupported())
                throw PipFeatureMissingException
            // ----------------------------------------------------------------
            // 체크 2. PiP 권한 부여 여부 (App)
            // 옵션>앱>PiP>PiP 허용
            // ----------------------------------------------------------------
            if (!pipManager.hasPipPermission())
                throw PipPermissionException

            // Picture-in-picture is entered only here, through hidePlayer.
            if (pipManager.canEnterPip()){
                hidePlayer()
                return
            }

        } catch (e: PipFeatureMissingException) {
            AppLogger3.error("DownloadPlayerFragment", e.message, false)
            if (showMessage) {
                showToast(R.string.localplayer_controller_no_pip_feature)
            }

        } catch (e: PipPermissionException) {
            AppLogger3.error("DownloadPlayerFragment", e.message, false)
            if (showMessage) {
                // The settings screen is opened first, so the toast shows over it.
                openPipSettings()
                showToast(R.string.localplayer_controller_pip_permission_not_granted)
            }

        } catch (e: IllegalStateException) {
            AppLogger3.error("DownloadPlayerFragment", e.message, false)
            if (showMessage) {
                showToast(R.string.localplayer_controller_no_pip_feature)
            }
        }
    }

    private fun hidePlayer() {
        // Order matters: picture-in-picture is entered, the view model is told, popups are closed,
        // and the controls are made INVISIBLE so they keep their layout for when they become
        // visible again.
        PlayerLifecycleHelper.enterPictureInPicture(this)
        playerViewModel.onEnterPip()
        playerViewModel.closeFullPopupAll()

        binding.controllerCompose.visibility = View.INVISIBLE
    }

    /** Plays on (after PiP or the background) when the player was playing as the fragment stopped. */
    fun resume() {
        logDebug("resume() called with: wasPlayingOnStop = $wasPlayingOnStop")
        // Playback resumes only if the player was playing when the fragment stopped.
        if (wasPlayingOnStop) (player as TvingExoPlayer).resumePlayback()
    }

    fun play(mediaCode: String) {
        logDebug("play() called with: mediaCode = $mediaCode")
        // Speed is reset to 1 for each new media item before the player is prepared.
        playerSettings.setPlaybackSpeed(1f)
        (player as TvingExoPlayer).prepareWithMediaCode(mediaCode, DownloadFirstState.INSTANCE)
        // Storing the code in the arguments lets onViewCreated play the same media again when the
        // fragment is recreated; if there are no arguments, nothing is stored.
        arguments?.putString("extra_media_code", mediaCode)

        // With no cached item, there is no seek to a saved position and no analytics event.
        val item = downloadRepository.findCachedItem(mediaCode) ?: return
        // Only a positive saved position triggers a seek; the view model is told the resume
        // position before the player seeks.
        if (item.playingPosition > 0L) {
            ComposeHelpers.collectFlow(this) {
                playerViewModel.updateResumePosition(item.playingPosition)
                player.seekTo(item.playingPosition)
            }
        }
        // If the profile-token check returns anything other than a Boolean, the user counts as not
        // signed in.
        analyticsEventCollector.send(PlayContentsEvent(
            EventContent(
                channelCode = item.channelCode,
                channelName = item.channelName,
                programCode = item.programCode,
                programName = item.programName,
                contentType = ViewUtils2.mapContentType(item.mediaCode),
                mediaCode = item.mediaCode,
                categoryCode = item.categoryCode,
                categoryName = item.categoryName
            ),
            isSignedInUseCase.checkProfileToken() as? Boolean ?: false
        ))
    }

    /* ---------------------------------------------------------------------
     *  Utility
     * --------------------------------------------------------------------*/
    private fun openPipSettings() {
        AppLogger3.debug("DownloadPlayerFragment", "openPipSettings() called", false)
        // Tries this package's picture-in-picture settings first and falls back to its app details
        // screen when no activity handles that action. With no context attached, neither screen
        // opens.
        try {
            context?.startActivity(
                Intent(
                    Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS,
                    Uri.parse("package:" + context?.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            AppLogger3.error("DownloadPlayerFragment", e.toString(), false)
            context?.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context?.packageName)
                )
            )
        }
    }

    private fun showToast(@StringRes messageRes: Int) {
        toast?.cancel()
        // The toast is created with empty text and then given the string resource.
        toast = Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).apply {
            setText(messageRes)
            show()
        }
    }

    /**
     * 자막 사이즈
     * @param isLargeScreen true: 태블릿, false: 핸드폰
     * @param size 자막 사이즈 크기
     */
    private fun updateSubtitleFixedSize(isLargeScreen: Boolean, size: SubtitleSize) {
        logDebug("updateSubtitleFixedSize() called with: isLargeScreen = $isLargeScreen, size = $size")
        // The fraction is a share of the subtitle view's height. On a 1080-pixel-tall view, MEDIUM
        // gives about 70 pixels on a phone (0.065) and 54 pixels on a tablet (0.05).
        val textSizeFraction = when {
            isLargeScreen -> when (size) {
                SubtitleSize.SMALL -> 0.04f
                SubtitleSize.MEDIUM -> 0.05f
                SubtitleSize.LARGE -> 0.06f
            }

            else -> when (size) {
                SubtitleSize.SMALL -> 0.055f
                SubtitleSize.MEDIUM -> 0.065f
                SubtitleSize.LARGE -> 0.075f
            }
        }
        binding.subtitleView.setFractionalTextSize(textSizeFraction)
    }
}

/**
 * Tag for logDebug's log lines and Crashlytics entries.
 */
private const val TAG = "DownloadPlayerFragment"

// Logs to TvingLog and, for non-blank messages, to Crashlytics
private fun logDebug(message: String) {
    TvingLog.d(TAG, message, 3)
    // Blank messages go only to the local log. An IllegalStateException from Crashlytics, such as
    // when Firebase is not initialized, is swallowed so that logging never crashes the player.
    if (!message.isBlank()) {
        try {
            Firebase.crashlytics.log("$TAG> $message")
        } catch (e: IllegalStateException) {
        }
    }
}
