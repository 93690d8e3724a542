/*
 * Hosts a vertically paged short-drama player and turns ShortDramaPlayerViewModel flows into UI,
 * player and navigation actions. onAttach sets up the player and listens for results from the
 * settings dialogs. onCreateView builds the binding holder. onViewCreated fills the Compose views,
 * sets the playlist URL and starts the collectors that drive seeks, toasts, dialogs, auth gates
 * and scrolling. onStop records whether playback was running, and onStart uses that to resume,
 * refresh or prepare again. The binding is set in onCreateView and cleared in onDestroyView, and
 * every binding!! use must fall between those two points.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * Overlay callbacks arrive through ShortDramaOverlayListener and are sent on to the subtitle
 * manager, the view model or the player.
 */
class ShortDramaPlayerFragment : HiltBaseFragment(3), ShortDramaOverlayListener {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Scoped to this fragment and created lazily on first access, so the same instance outlives
     * configuration changes.
     */
    val viewModel: ShortDramaPlayerViewModel by viewModels()

    /**
     * Registered for back presses in onViewCreated, and also handed to the subtitle settings
     * navigation.
     */
    val backPressHandler = BackPressHandler()
    lateinit var shortsNavigator: ShortsNavigator
    lateinit var authGateNavigator: AuthGateNavigator
    lateinit var developerConfiguration: DeveloperConfiguration
    /**
     * Cast to TvingExoPlayer in many places, so an instance of any other BasePlayerController type
     * throws ClassCastException there.
     */
    lateinit var player: BasePlayerController
    lateinit var playerViewManager: PlayerViewManager
    lateinit var screenStateProvider: ScreenStateProvider
    /**
     * Holds the toast currently shown, so that a new toast or a detach can cancel it first.
     */
    var currentToast: Toast? = null
    internal lateinit var subtitleManager: SubtitleManager
    /**
     * Written in onStop from player.isPlaying and read in onStart to choose between resuming and
     * refreshing.
     */
    var wasPlayingOnStop = false
    var isRestored = false
    lateinit var profileTokenProvider: ProfileTokenProvider
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider
    lateinit var introMenuHolder: IntroMenuHolder
    lateinit var fileFactory: FileFactory
    lateinit var shortDramaTracker: ShortDramaTracker
    lateinit var identificationNavigator: IdentificationNavigator
    var binding: FragmentShortsBindingHolder? = null

    /**
     * Set up as a field initializer because the Activity Result API requires registration before
     * the fragment is created. Only RESULT_OK confirms the TDS dialog; any other result code is
     * ignored.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                viewModel.onTdsDialogConfirm()
            }
        }

    /**
     * Cancels the previous toast before showing the next one, so rapid messages replace each other
     * instead of queuing up.
     */
    private fun showToast(messageResId: Int) {
        currentToast?.cancel()
        currentToast = Toast.makeText(
            requireContext(),
            requireContext().getString(messageResId),
            Toast.LENGTH_SHORT,
        )
        currentToast?.show()
    }

    /**
     * Uses the auth-gate info the view model already holds when it is present. Otherwise it builds
     * log data from the selected episode, and any missing episode, program or media part becomes
     * null.
     */
    fun requireAuthGate(action: AuthGateAction) {
        val payload = viewModel.authGateState.info.value ?: run {
            val episode = viewModel.getSelectedEpisode()
            AuthGateLogData(
                programCode = episode?.mediaInfo?.program?.code,
                episodeCode = episode?.episodeCode,
                mediaCode = episode?.mediaInfo?.mediaCode,
                screenName = screenNameOf(viewModel.cmdFlow.value),
            )
        }
        authGateNavigator.showAuthGate(
            requireActivity().supportFragmentManager,
            createAuthGateAction(action, "player", payload),
            false,
        )
    }

    fun resumePlayback() {
        (player as TvingExoPlayer).play()
    }

    /**
     * Shows the progress overlay before asking for playback. The cmdState and onFinished
     * collectors hide it again. The request runs in the view lifecycle scope, so it is cancelled
     * if the view is destroyed.
     */
    fun showLoadingAndPlay(mediaId: Long, pcode: String) {
        binding!!.progress.alpha = 1f
        binding!!.progress.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playMedia(mediaId, pcode)
        }
    }

    /**
     * A null or empty message shows no dialog. The confirm button's action is an empty lambda.
     */
    fun showErrorDialog(errorInfo: ErrorInfo) {
        if (!errorInfo.message.isNullOrEmpty()) {
            val tdsDialog = TdsDialogFactory.create(
                TdsDialogData(
                    title = TdsDialogData.Title("", false),
                    description = errorInfo.message.orEmpty(),
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        UiText.Raw(getString(R.string.common_confirm)),
                        { _ -> },
                    ),
                ),
            )
            tdsDialog.show(childFragmentManager, "TdsDialog")
        }
    }

    /**
     * The first callback resumes playback and the second does nothing. The shorts log is sent as
     * soon as the dialog is requested, whatever the user chooses.
     */
    fun openShorts() {
        shortsNavigator.showVerificationDialog(
            this,
            screenStateProvider,
            { resumePlayback() },
            { },
        )
        viewModel.logger.sendShortsLog(viewModel.cmdState.value)
    }

    /**
     * Runs before onCreateView, so the player type and the remote-action handler are set before
     * any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (player as TvingExoPlayer).setPlayerType(PlayerType.SHORT_DRAMA)

        (player as TvingExoPlayer).setExtraRemoteActionHandler {
            resumePlayback()
        }

        // The mode string picks which settings screen to open. A missing or unrecognised mode does
        // nothing. shouldShowSubtitle is null when the state has no subtitle info.
        childFragmentManager.setFragmentResultListener(
            "request_key_player_settings", this,
        ) { _, result ->
            when (result.getString(PlayerSettingsDialog.KEY_MODE)) {
                PlayerSettingsDialog.MODE_VIDEO_QUALITY -> {
                    navPlayerSettingVideoQuality()
                }

                PlayerSettingsDialog.MODE_SUBTITLES -> {
                    navPlayerSettingsSubtitlesMain(
                        backPressHandler = backPressHandler,
                        screenStateProvider = screenStateProvider,
                        shouldShowSubtitle = viewModel.state.value.subtitle?.hasSubtitles,
                    )
                }

                PlayerSettingsDialog.MODE_AUDIO_LANGUAGE -> {
                    navPlayerSettingsAudioLanguage()
                }
            }
        }

        // Each key is checked on its own, so one bundle can apply several settings, in the fixed
        // order below. Every value must be exactly the type it is cast to, or the cast throws
        // ClassCastException.
        childFragmentManager.setFragmentResultListener(
            "request_key_shorts_drama_settings", this
        ) { _, bundle ->
            if (bundle.containsKey(KEY_AUDIO_LANGUAGE)) {
                player.onAudioLanguageSelected(bundle.getSerializable(KEY_AUDIO_LANGUAGE) as AudioLanguageItem)
            }

            if (bundle.containsKey(KEY_SUBTITLE_SIZE)) {
                subtitleManager.setSubtitleSize(bundle.getSerializable(KEY_SUBTITLE_SIZE) as SubtitleSize)
            }

            if (bundle.containsKey(KEY_SUBTITLE_LANGUAGE)) {
                subtitleManager.selectLanguage(bundle.getString(KEY_SUBTITLE_LANGUAGE).orEmpty())
            }

            if (bundle.containsKey(KEY_VIDEO_QUALITY)) {
                player.onVideoQualitySelected(bundle.getSerializable(KEY_VIDEO_QUALITY) as VideoQualityItem)
            }

            if (bundle.containsKey(KEY_PLAYER_SPEED)) {
                player.onPlayerSpeedSelected(bundle.getSerializable(KEY_PLAYER_SPEED) as PlayerSpeedItem)
            }

            if (bundle.containsKey(KEY_PLAY_NEXT_EPISODE)) {
                playerViewManager.setPlayNextEpisode(bundle.getSerializable(KEY_PLAY_NEXT_EPISODE) as PlayNextEpisodeItem)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_short_drama, container, false)

        val lastEpisodeScreen = ViewBindings.findChildViewById<ComposeView>(view, R.id.immersive_last_episode_screen)
        val preloadStatusComposeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.preload_status_compose_view)
        val progress = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.progress)
        val shortDramaPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.short_drama_pager)
        val screen = ViewBindings.findChildViewById<ComposeView>(view, R.id.short_drama_screen)
        val fragmentShortDramaTopBar =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.short_drama_top_bar)
        val statusbarPadding = ViewBindings.findChildViewById<View>(view, R.id.statusbar_padding)
        val topGradeint = ViewBindings.findChildViewById<ComposeView>(view, R.id.top_gradient)
        // The views are checked in a fixed order, and the first one missing throws an NPE that
        // names its resource, so only that one is reported.
        if (lastEpisodeScreen == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.immersive_last_episode_screen)
                )
            )
        } else if (preloadStatusComposeView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.preload_status_compose_view)
                )
            )
        } else if (progress == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.progress)
                )
            )
        } else if (shortDramaPager == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.short_drama_pager)
                )
            )
        } else if (screen == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.short_drama_screen)
                )
            )
        } else if (fragmentShortDramaTopBar == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.short_drama_top_bar)
                )
            )
        } else if (statusbarPadding == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.statusbar_padding)
                )
            )
        } else if (topGradeint == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.top_gradient)
                )
            )
        } else {
            // The layout root must be a ConstraintLayout, or this cast throws.
            val rootView = view as ConstraintLayout
            binding = FragmentShortsBindingHolder(
                rootView,
                lastEpisodeScreen,
                preloadStatusComposeView,
                progress,
                shortDramaPager,
                screen,
                fragmentShortDramaTopBar,
                statusbarPadding,
                topGradeint,
            )
            return rootView
        }
    }

    /**
     * Every binding!! access here has to come before binding is set to null below. The video and
     * subtitle views are detached from playerViewManager so it holds no views from a destroyed
     * hierarchy.
     */
    override fun onDestroyView() {
        // 이벤트 핸들링을 더 이상 하지 않음
        (player as TvingExoPlayer).setPreloadStateListener(null)
        // 애니메이션을 해제
        binding!!.progress.animate().setListener(null)
        binding!!.progress.animate().cancel()
        binding!!.progress.clearAnimation()

        playerViewManager.setSubtitleView(null)
        playerViewManager.setVideoView(null)

        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancels any visible toast so it does not outlive the fragment's attachment.
        currentToast?.cancel()
    }

    override fun onStart() {
        super.onStart()
        TvingLog.d("ShortDramaPlayer", "onStart $this")
        // A position of -1 means no episode is selected, and onStart then does nothing.
        if (viewModel.positionState.value != -1) {
            val mediaInfo = player.mediaInfoState.value?.mediaCode
            // 미디어 정보가 없으면 Prepare를 다시 함
            if (mediaInfo == null) {
                // Looks up the episode whose index equals the current position. If there is none,
                // onStart returns without preparing anything.
                val episode = viewModel.episodeListState.value.firstOrNull {
                    it.index == viewModel.positionState.value
                } ?: return
                viewModel.prepare(
                    OprepareState(
                        episode.mediaInfo,
                        null,
                        null,
                        viewModel.positionState.value,
                        true,
                    )
                )
                TvingLog.d("ShortDramaPlayer", "prepare")
            } else {
                // Playback resumes only if it was running when the fragment stopped; otherwise the
                // player is refreshed but stays paused.
                if (wasPlayingOnStop) {
                    resumePlayback()
                } else {
                    (player as TvingExoPlayer).refresh()
                }
            }
        }
    }

    override fun onStop() {
        // Recorded before reset and super.onStop, so onStart sees the playing state from the
        // moment the fragment stopped.
        wasPlayingOnStop = player.isPlaying.value
        viewModel.reset()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty query. For example, "a=1" produces
        // "/shorts/v4/shortdrama/playlist?a=1".
        val urlParams = arguments?.getString("ARG_PARAMS").orEmpty()

        binding!!.topGradient.setContent {
            // Uses activity? so that a tap arriving after detach does nothing.
            ExitButton { activity?.finish() }
        }

        binding!!.immersiveLastEpisodeScreen.setContent {
            EndPlayScreen(viewModel, player, screenStateProvider, subtitleManager) {
                // The pair's first value is the media id, and the media code is taken from the
                // first episode of the second value, or empty when that is absent.
                showLoadingAndPlay(
                    it.first,
                    it.second?.episodes?.firstOrNull()?.deliveryMediaCode.orEmpty(),
                )
            }
        }

        binding!!.shortDramaTopBar.setContent {
            ShortsTopBar(viewModel)
        }

        binding!!.shortDramaScreen.setContent {
            PlayerBottomOverLayScreen(player, screenStateProvider, viewModel)
        }

        // 개발 설정은 조회만 하고 기본 API 주소를 사용
        developerConfiguration.let { }
        viewModel.setApiUrl(null, "/shorts/v4/shortdrama/playlist?$urlParams")

        repeatOnStarted {
            // Every cmdState emission hides the progress overlay, whatever its value.
            viewModel.cmdState.collect {
                binding!!.progress.alpha = 0f
                binding!!.progress.visibility = View.GONE
            }
        }

        (player as TvingExoPlayer).setPreloadStateListener {
            viewModel.onVideoReady(it.first)
        }

        repeatOnStarted {
            viewModel.onFinished.collect {
                binding!!.progress.alpha = 0f
                binding!!.progress.visibility = View.GONE
                // Auto-advances only while episodes remain. Mode 1 marks the scroll as automatic,
                // and the autoScrollMode collector calls moveToNext for any value other than -1 or 0.
                if (viewModel.positionState.value < viewModel.episodetotalCount) {
                    viewModel.setAutoScrollMode(1)
                    viewModel.onRequestScrollToNext()
                }
            }
        }

        repeatOnStarted {
            viewModel.moveToItem.collect { item ->
                if (item != null && !viewModel.isScrolling.value) {
                    viewModel.onFling()
                }
            }
        }

        // 자동 스크롤, 버퍼 개선 관련 데이터 초기화
        repeatOnStarted {
            // Resets scrolling to manual mode 0 and sets the buffering status to -1, which its
            // collector ignores. It also marks playback as paused for buffering, and the isPlaying
            // collector clears that mark again.
            viewModel.moveToScroll.collect {
                viewModel.setAutoScrollMode(0)
                viewModel.setBufferingTimeoutStatus(-1)
                viewModel.onHideBufferingGuide()
                viewModel.setPausedForBuffering(true)
            }
        }

        repeatOnStarted {
            viewModel.seekTo.collect {
                // -1 is the "no seek" value and is skipped; any other value is widened to Long for
                // the player.
                if (it != -1) {
                    player.seekTo(it.toLong())
                }
            }
        }

        repeatOnStarted {
            viewModel.progress.collect {
                viewModel.setLastProgress(it)
            }
        }

        // Collects directly in viewLifecycleOwner.lifecycleScope rather than through
        // repeatOnStarted, so it keeps running until the view is destroyed. Only status 1 (circle
        // guide) and status 2 (buffering guide) act.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bufferingTimeoutStatus.collect {
                when (it) {
                    1 -> viewModel.onShowCircleGuide()
                    2 -> viewModel.onShowBufferingGuide()
                    else -> Unit
                }
            }
        }

        repeatOnStarted {
            viewModel.isScrolling.collect {
                // Once scrolling starts, playback is marked as stopped and the player is released,
                // so the page being left does not keep playing.
                if (it) {
                    viewModel.onScrollPlayingStateChange(false)
                    viewModel.onRelease()
                }
            }
        }

        repeatOnStarted {
            viewModel.authGateAction.collect {
                requireAuthGate(it)
            }
        }

        repeatOnStarted {
            viewModel.isPlaying.collect {
                // Every isPlaying change is forwarded. The paused-for-buffering mark is cleared on
                // the first emission after moveToScroll sets it.
                viewModel.onScrollPlayingStateChange(it)
                if (viewModel.pausedForBuffering.value) {
                    viewModel.setPausedForBuffering(false)
                }
            }
        }

        // Also launched directly in the view lifecycle scope, so toasts can still appear while the
        // fragment is stopped, as long as its view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toastMessage.collect {
                showToast(it)
            }
        }

        repeatOnStarted {
            viewModel.errorEvent.collect {
                showErrorDialog(it)
            }
        }

        repeatOnStarted {
            // The pair holds the media id and the code passed on to playMedia.
            viewModel.retry.collect {
                showLoadingAndPlay(it.first, it.second)
            }
        }

        repeatOnStarted {
            viewModel.onAction.collect {
                if (it) {
                    viewModel.onShowPreloadStatus()
                } else {
                    viewModel.onHidePreloadStatus()
                }
            }
        }

        repeatOnStarted {
            viewModel.dimensionState.collect {
                // The arguments go height first, then width.
                viewModel.onCheckReady(it.height, it.width)
            }
        }

        repeatOnStarted {
            viewModel.currentMediaCode.collect {
                viewModel.onUpdateMediaCode()
            }
        }

        repeatOnStarted {
            viewModel.back.collect {
                // true opens the shorts verification flow; false finishes the activity.
                if (it) {
                    openShorts()
                } else {
                    requireActivity().finish()
                }
            }
        }

        repeatOnStarted {
            viewModel.autoScrollMode.collect {
                if (it != -1 && it != 0) viewModel.moveToNext()
            }
        }

        repeatOnStarted {
            viewModel.contentEventPage.collect {
                viewModel.moveToEventPage(it.first, it.second)
            }
        }

        repeatOnStarted {
            viewModel.bufferingGuide.collect {
                viewModel.resetBufferingTimeout()
            }
        }

        repeatOnStarted {
            viewModel.currentPlayDataState.collect {
                viewModel.notifyContentSection()
            }
        }

        // Back presses are delegated to viewModel.onBackPressed. Registration uses the fragment
        // lifecycle, not the view lifecycle. The callback's enabled state is then copied from the
        // handler's isEnabled.
        backPressHandler.register(activity, lifecycle, null) {
            viewModel.onBackPressed()
        }
        backPressHandler.isActive = true
        backPressHandler.callback.isEnabled = backPressHandler.isEnabled
    }

    /**
     * Does the same as the KEY_SUBTITLE_SIZE branch of the settings result listener.
     */
    override fun onCaptionSelected(subtitleSize: SubtitleSize) {
        subtitleManager.setSubtitleSize(subtitleSize)
    }

    override fun onAudioLanguageSelected(audioLanguageItem: AudioLanguageItem) {
    }

    override fun onPlayerEvent(screenType: String) {
        viewModel.onPlayerEvent(screenType)
    }

    override fun onPlayerStateChanged(state: PlayerState) {
    }

    /**
     * Seeking while playWhenReady is false also restarts playback, so dragging the seek bar on a
     * paused video resumes it.
     */
    override fun onSeekProgress(pos: Float) {
        viewModel.onSeekProgress(pos)
        if (!player.playWhenReady) {
            resumePlayback()
        }
    }
}
