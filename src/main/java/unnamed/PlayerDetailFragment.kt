/*
 * Hosts a video player screen. It adds a child PlayerFragment, lays out the player, metadata,
 * talk, table-top and paused-ad containers with ConstraintSet edits driven by screen state and
 * window insets, and turns player actions into view-model events. Collectors registered in the
 * constructor and in onViewCreated react to the view model's flows (events, metadata fragments,
 * talk open state), to screen state and to insets. Every view-model event comes back through
 * handlePlayerDetailEvent, which dispatches to the layout, content-loading, navigation, talk and
 * table-top methods. Shared state lives partly in the fragment arguments (content code, sports
 * flag, sports web URL). Work that needs playerFragment before onViewCreated has set it is parked
 * in a single pendingAction slot.
 */
package unnamed

import android.content.pm.PackageManager
import kotlinx.coroutines.flow.map
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.account.my.setting.MySettingActivity
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import unnamed.PlayerDetailAction.*
import unnamed.PlayerDetailEvent.*
import unnamed.PlayerDetailEvent.BackAction
import unnamed.PlayerDetailEvent.CloseAction
import unnamed.PlayerDetailEvent.Share

/**
 * Most public methods read binding or playerFragment directly, so they are only valid after
 * onViewCreated has run. Code that may run earlier goes through runWhenPlayerReady or checks
 * ::playerFragment.isInitialized.
 */
@AndroidEntryPoint
class PlayerDetailFragment : HiltBaseFragment(2), PlayerHost, LifecycleOwnerAware {

    /**
     * Checked before playing media and after each content refresh; when no network is available,
     * the network error dialog is shown.
     */
    @Inject
    lateinit var networkStateProvider: NetworkStateProvider

    /**
     * Its state is read synchronously through .value in many methods and also collected in three
     * places, so each method acts on the latest screen state rather than on a copy.
     */
    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    /**
     * Locked to landscape when the controller is locked in portrait fullscreen on a small screen,
     * and unlocked again by the screen-state collector in onViewCreated.
     */
    @Inject
    lateinit var screenRotationManager: ScreenRotationManager2

    /**
     * The only way this class switches fullscreen on or off; the change returns through
     * screenStateProvider and re-runs updateScreenState.
     */
    @Inject
    lateinit var fullscreenModeManager: FullscreenModeManager

    /**
     * Shows the network error dialog, whose two callbacks are built in showNetworkCheckDialog.
     */
    @Inject
    lateinit var dialogHelper: PlayerDialogHelper

    /**
     * Nullable and used with ?., so the table-top controller's onKboStatsClick only shows its
     * dialog when this was injected.
     */
    @Inject
    @JvmField var playerOverlayHelper: PlayerSettings? = null

    /**
     * Feeds three collectors that keep cutoutMargin, statusBarHeight and the top spacer in step
     * with the insets.
     */
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    /**
     * Receives DISMISS on attach and SHOW on detach, so the download tooltip stays hidden for as
     * long as this screen is attached.
     */
    @Inject
    lateinit var downloadToolTipEventHolder: DownloadToolTipEventHolder

    @Inject
    @JvmField var contentEventHolder: ContentEventHolder? = null

    @Inject
    lateinit var kboLiveUpdateEntry: KboLiveUpdateEntry

    /**
     * Registered in onViewCreated against PlaybackScreenRoute, with close() as its callback.
     */
    private val viewModelHelper = BackPressHandler()
    /**
     * Attached to the fragment lifecycle in onCreate (not the view lifecycle), bound to other
     * owners through bindLifecycleOwner, and exposed as dispatcher.
     */
    private val eventDispatcher = LifecycleHolder()

    /**
     * Scoped to this fragment; its event flow drives handlePlayerDetailEvent, and its talk-open
     * flow is read both synchronously and through collectors.
     */
    private val playerDetailViewModel: PlayerDetailViewModel by viewModels()
    /**
     * This is scoped to the grandparent fragment, so it is shared with other fragments under that
     * same ancestor rather than owned by this fragment; the main screen's player route hosts this
     * screen on the activity itself, which then owns it.
     */
    private val tvingTalkViewModel: AuthGateController by viewModels(
        ownerProducer = { parentFragment?.parentFragment ?: requireActivity() }
    )

    // The player area's size goes to updatePlayerAreaSizeChanged whenever a layout changes it.
    private val layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) updatePlayerAreaSizeChanged(v.width, v.height)
    }
    /**
     * Assigned in onCreateView; onConfigurationChanged checks ::binding.isInitialized because a
     * configuration change can arrive before the view exists.
     */
    private lateinit var binding: PlayerDetailBinding

    /**
     * Assigned in onViewCreated, either to the fragment restored under the "PlayerFragment" tag or
     * to a new one, and never cleared afterwards.
     */
    lateinit var playerFragment: PlayerFragment
    /**
     * Read from the arguments on every access, so writes by setPlayerArgs or the PlaySportsContent
     * branch show up on the next read.
     */
    private val contentCode: String?
        get() = arguments?.getString("arg_content_code")

    /** Opens [route] in the activity's navigation graph (the search for a keyword the page asked for). */
    fun navigateTo(route: Any) = FileLocator.navigate(this, route)

    /** The screen's view model (SportsOtherGameClickListener reads its sports game code). */
    val viewModel: PlayerDetailViewModel get() = playerDetailViewModel

    /** The media now on the player, or the screen's content code before the player has one. */
    fun currentMediaCode(): String? =
        (if (::playerFragment.isInitialized) playerFragment.mediaCode else null) ?: contentCode
    /**
     * Holds one block only: a second runWhenPlayerReady call before the view is created replaces
     * the first. It is cleared after it runs and again in onDestroyView.
     */
    private var pendingAction: (() -> Unit)? = null

    /**
     * The larger of the left and right safe cutouts, in pixels. It sets the talk panel's end
     * padding and offsets the paused-ad start guideline.
     */
    private var cutoutMargin = 0
    /**
     * Stays 0 until the first insets arrive, and updateSpaceTopHeight does nothing while it is 0.
     */
    private var statusBarHeight = 0
    /**
     * The previous screen state, kept so the collector in onViewCreated can spot a fullscreen flip
     * within the same activity.
     */
    private var lastScreenState: ScreenState? = null

    /**
     * Runs the pending action and the player-area size updates on a later main-loop pass; onStop
     * removes everything still queued on it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The collector that redraws the table-top controller; it is replaced on each open and
     * cancelled on close.
     */
    private var tableTopJob: Job? = null

    /**
     * The collector that hides the paused-ad container once playback is no longer live; cancelled
     * whenever the ad is shown again.
     */
    private var pausedAdHideJob: Job? = null

    /**
     * The value computed on the last configuration change, kept so onConfigurationChanged acts
     * only on transitions into or out of small-screen landscape.
     */
    private var isSmallScreenLandscape = false

    /**
     * Registered in the constructor. The handlers these blocks call touch binding and
     * playerFragment, so they rely on launchOnViewLifecycle running them only while a view exists.
     */
    init {
        launchOnViewLifecycle {
            playerDetailViewModel.event.collect { handlePlayerDetailEvent(it) }
        }
        launchOnViewLifecycle {
            // A null emission removes the phone metadata fragment; a non-null one replaces it with
            // a fade.
            playerDetailViewModel.metadataFragment.collect { replaceMetadataFragment(it) }
        }
        launchOnViewLifecycle {
            playerDetailViewModel.metadataTabletFragment.collect { replaceMetadataTabletFragment(it) }
        }
        launchOnViewLifecycle {
            // Re-lays out the screen with the current screen state and sports flag each time the
            // talk panel opens or closes.
            playerDetailViewModel.isTvingTalkOpen().collect { updateScreenState(isTvingTalkAppVisible = it) }
        }
        launchOnViewLifecycle {
            // Recomputes the talk panel's end padding on each screen-state change, reusing the
            // last known cutoutMargin.
            screenStateProvider.state.collect { updateTvingTalkMargin(screenState = it) }
        }
        launchOnViewLifecycle {
            // For example, a left cutout of 0 and a right cutout of 80 give 80, which becomes the
            // talk panel's padding when the talk panel is fullscreen and the navigation bar is
            // shorter.
            windowInsetsStateProvider.windowInsetsState.map { maxOf(it.safeCutout.left, it.safeCutout.right) }.collect {
                cutoutMargin = it
                updateTvingTalkMargin(cutoutMargin = it)
            }
        }
        launchOnViewLifecycle {
            // A changed status bar height resizes the top spacer right away.
            windowInsetsStateProvider.windowInsetsState.map { it.statusBarAreaHeight }.collect {
                statusBarHeight = it
                updateSpaceTopHeight()
            }
        }
        launchOnViewLifecycle {
            // Any insets change re-runs the spacer update, because in multi-window the visibility
            // of the top system bar can change while the status bar height stays the same.
            windowInsetsStateProvider.windowInsetsState.collect { updateSpaceTopHeight() }
        }
    }

    /**
     * Registers the dialog result listener with this fragment as its lifecycle owner, so results
     * are delivered only while this fragment is at least started.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        TvingLog.d(TAG, "onAttach() called with: context = $context")
        // When the other-game dialog returns a result, the grandparent is cast to
        // TvingComposeHostFragment. If the cast succeeds, its auto picture-in-picture is set from
        // the player's current playing state and the grandparent is dismissed.
        childFragmentManager.setFragmentResultListener(
            "request_key_kbo_other_game_dialog",
            this
        ) { requestKey, _ ->
            if (requestKey == "request_key_kbo_other_game_dialog") {
                (parentFragment?.parentFragment as? TvingComposeHostFragment)?.apply {
                    setAutoPip(playerFragment.player.isPlaying.value)
                    dismiss()
                }
            }
        }
        // Paired with the SHOW in onDetach.
        downloadToolTipEventHolder.events.tryEmit(DownloadToolTipEvent.DISMISS)
    }

    /**
     * Runs before the screen-state collectors see the new orientation, so heavy views can be
     * hidden ahead of the full re-layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::binding.isInitialized && view != null) {
            // For example, a phone turned to landscape gives true, while a large screen in
            // landscape gives false.
            val isSmallScreenLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                !screenStateProvider.state.value.isLargeScreen
            // On entering small-screen landscape, the hinge row collapses to zero height, the
            // table-top controller is closed, and the talk and metadata containers are hidden.
            if (isSmallScreenLandscape && !this.isSmallScreenLandscape) {
                AppLogger.log(TAG, "onConfigurationChanged: entering small screen landscape, hiding heavy views early")
                val tableTopHinge = binding.tableTopHinge
                tableTopHinge.setLayoutHeight(0)
                tableTopHinge.visibility = View.GONE
                closeTableTopController()
                binding.containerTvingTalk.visibility = View.GONE
                binding.containerMediaMeta.visibility = View.GONE
            } else if (!isSmallScreenLandscape && this.isSmallScreenLandscape) {
                AppLogger.log(TAG, "onConfigurationChanged: leaving small screen landscape, restoring views")
                binding.containerTvingTalk.visibility = View.VISIBLE
                binding.containerMediaMeta.visibility = View.VISIBLE
            }
            // Stored only when a view exists, so a change that happens before the view is created
            // is not remembered.
            this.isSmallScreenLandscape = isSmallScreenLandscape
        }
    }

    /**
     * The dispatcher follows the fragment lifecycle, so it outlives each view that is created and
     * destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TvingLog.d(TAG, "onCreate() called with: savedInstanceState = $savedInstanceState")
        eventDispatcher.attach(lifecycle)
    }

    /**
     * The binding is not attached to the container (attachToParent false); the fragment manager
     * adds the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return PlayerDetailBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log(TAG, "onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState")

        // Source page type and band code come from the arguments; null is forwarded unchanged when
        // they are absent.
        val sourcePageTypeArg = arguments?.getString("arg_source_page_type")
        playerDetailViewModel.setSourcePageType(sourcePageTypeArg)

        val sourceBandCodeArg = arguments?.getString("arg_source_band_code")
        playerDetailViewModel.setSourceBandCode(sourceBandCodeArg)

        // Both listeners receive this fragment, and SportsOtherGameClickListener reads viewModel
        // from it.
        with(binding.sportsGameStatusView) {
            val backButtonListener = BackButtonListener(this@PlayerDetailFragment)
            val openOtherSportsGamesListener = SportsOtherGameClickListener(this@PlayerDetailFragment)
            setBackButtonClickListener(backButtonListener)
            setOtherSportsGamesClickListener(openOtherSportsGamesListener)
        }

        // This collector runs only while the view is resumed, in addition to the unconditional one
        // below; both call updateScreenState.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            screenStateProvider.state.collect { updateScreenState(it) }
        }

        // only verifies that the entry has been injected
        kboLiveUpdateEntry

        // After recreation the fragment manager restores the child under its tag, so it is reused
        // here instead of a second player being created.
        val playerFragment = childFragmentManager.findFragmentByTag("PlayerFragment") as? PlayerFragment
            ?: PlayerFragment()

        // commit is asynchronous, so isAdded can still be false after this. playMedia, handleBack
        // and others check isAdded on their own for this reason.
        if (!playerFragment.isAdded) {
            childFragmentManager.commit {
                replace(R.id.container_player, playerFragment, "PlayerFragment")
            }
        }
        // From here on, runWhenPlayerReady runs blocks immediately instead of parking them.
        this.playerFragment = playerFragment

        initTableTopController()
        // Posted rather than run directly, so a block parked by runWhenPlayerReady runs after
        // onViewCreated finishes.
        executePendingActionIfNeeded()
        // Removed again in onDestroyView, before the view is released.
        binding.spacePlayerArea.addOnLayoutChangeListener(layoutChangeListener)

        // When back handling for PlaybackScreenRoute fires, the screen closes.
        viewModelHelper.register(activity, lifecycle, PlaybackScreenRoute::class) {
            close()
        }

        // Runs for every screen state while the view lifecycle is active, not only while resumed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            screenStateProvider.state.collect { screenState ->
                Firebase.crashlytics.log("screenState: $screenState")
                // The identity check (===) limits the fullscreen-flip report to a change within
                // one activity instance. The flip is logged, isNavigatingToPip is attached as a
                // custom key, and a RuntimeException is recorded through CoreLogger.
                lastScreenState?.let { prevState ->
                    if (prevState.activity === screenState.activity && prevState.isFullscreen != screenState.isFullscreen) {
                        AppLogger.printLog(TAG, LogLevel2.ERROR, "isFullscreen changed: ${prevState.isFullscreen} -> ${screenState.isFullscreen}")
                        CoreLogger.error("!! fullscreen mode is changed!")
                        CoreLogger.setCustomKey("isNavigatingToPip", screenState.isNavigatingToPip)
                        CoreLogger.recordException(RuntimeException("fullscreen mode is changed without activity transition"))
                    }
                }
                lastScreenState = screenState
                updateScreenState(screenState)

                // In portrait fullscreen, a locked controller is unlocked first. updateScreenState
                // above has already read the lock and rotated to landscape, so the order matters.
                // Without a lock, rotation is released. Leaving fullscreen always releases
                // rotation; landscape fullscreen leaves the rotation lock as it is.
                if (screenState.isFullscreen && screenState.orientation == ScreenOrientation.PORTRAIT) {
                    val controllerViewModel = playerFragment.controllerViewModel
                    if (controllerViewModel.isControllerLocked.value) {
                        controllerViewModel.updateControllerLock(false)
                    } else {
                        screenRotationManager.unlock()
                        screenRotationManager.unlockOrientation()
                    }
                } else if (!screenState.isFullscreen) {
                    screenRotationManager.unlock()
                    screenRotationManager.unlockOrientation()
                }
            }
        }
    }

    /**
     * Sets the default table-top content; openTableTopController later replaces it with the live
     * controller.
     */
    private fun initTableTopController() {
        AppLogger.log(TAG, "initTableTopController() called")
        binding.controllerTableTopCompose.setContent {
            TableTopControllerContent(this@PlayerDetailFragment)
        }
    }

    /** Whether the player's media is ready, as the host's switch actions check it. */
    fun interface PlayerReadiness { fun isReady(): Boolean }

    /** Whether the player plays now. */
    fun interface PlaybackActivity { fun isActive(): Boolean }

    /**
     * The lambda reads readyState at each call, not when the lambda is created.
     */
    fun playerState(): PlayerReadiness = PlayerReadiness { playerFragment.player.readyState.value }

    /** Makes the player's engine when none is set yet. */
    fun prepare() {
        (playerFragment.player as? com.ralromex.player.core.data.player.TvingExoPlayer)?.initializeEngine()
    }

    /**
     * Like playerState, isPlaying is read at each call.
     */
    fun playbackState(): PlaybackActivity = PlaybackActivity { playerFragment.player.isPlaying.value }

    /** Stops the player and drops its media, keeping its engine. */
    fun resetPlayer() {
        (playerFragment.player as? com.ralromex.player.core.data.player.TvingExoPlayer)?.reset2(false, true)
    }

    /** The sports web player for a sports URL (argument "SPORTS_URL"): it fills the metadata area, which sports content lays over the player; null removes it. */
    fun setSportsFragment(fragment: KboPlayerFragment?) {
        // The URL is read from the new fragment's arguments only for this log line.
        TvingLog.d(TAG, "setSportsFragment() called with: url = ${fragment?.arguments?.getString("SPORTS_URL")}")
        val existing = childFragmentManager.findFragmentByTag("KboPlayerFragment")
        // With no new fragment and none shown, there is nothing to commit.
        if (fragment == null && existing == null) return
        // replace clears every fragment in the metadata container, including a
        // PlayerMetadataFragment, so sports content takes over the whole area. allowStateLoss lets
        // the commit go through after the state has been saved.
        childFragmentManager.commit(allowStateLoss = true) {
            // existing is non-null here, because the early return above has already handled the
            // case where both are null.
            if (fragment != null) replace(R.id.container_media_meta, fragment, "KboPlayerFragment") else remove(existing!!)
        }
    }

    /** The fragment of the metadata area below the player; null removes the one shown. */
    fun setSecondaryFragment(fragment: Fragment?) = replaceMetadataFragment(fragment)

    /** Lays the screen out for web (sports) content or for the player. */
    fun updateLayout(isWeb: Boolean) = updateIsWebContent(isWeb)

    /** The content the screen opens with, from the player's arguments. */
    fun setPlayerArgs(args: PlayerArgs) {
        // Creates the arguments bundle if there is none. Only the content code is copied from the
        // player arguments.
        arguments = (arguments ?: Bundle()).apply { putString("arg_content_code", args.contentCode) }
    }

    /** Arguments for the overlay above the player: the overlay state is kept in the arguments ("arg_overlay"), null clears it. */
    fun setOverlayArgs(args: Any?) {
        // When the fragment has no arguments bundle, nothing is stored.
        arguments?.putString("arg_overlay", args?.toString())
    }

    /** Loads [contentCode] in the player and the metadata area. */
    fun loadContent(contentCode: String?) = refreshContent(contentCode)

    /**
     * GONE removes the player from the layout, whereas the HidePlayerArea event uses INVISIBLE and
     * keeps its space.
     */
    fun setPlayerVisible(visible: Boolean) {
        binding.containerPlayer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Reloads the content of the arguments. */
    fun refresh() = refreshContent()

    /** Whether the player fragment has been set up and added to this screen. */
    fun isPlayerFragmentAdded(): Boolean = this::playerFragment.isInitialized && playerFragment.isAdded

    /** Enters picture-in-picture as the user leaves the app with the player showing (below Android 12 the system does not). */
    fun enterAutoPip() {
        // Does nothing while the fragment is detached from an activity.
        val host = activity ?: return
        // Needs both an added player and a device that reports the picture-in-picture feature.
        if (isPlayerFragmentAdded() && host.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            // The parameters depend on whether the player is playing at this moment.
            host.enterPictureInPictureMode(playerFragment.pipManager.params(playerFragment.player.isPlaying.value))
        }
    }

    /**
     * pendingAction is read when the post runs, so a block parked between posting and running is
     * still executed. If onStop comes first, the post is dropped.
     */
    private fun executePendingActionIfNeeded() {
        AppLogger.log(TAG, "executePendingActionIfNeeded() called")
        mainHandler.post {
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TvingLog.d(TAG, "onDestroy() called")
    }

    /**
     * Undoes the work done for this view: the size listener goes, fullscreen is switched off and
     * any parked block is dropped, so none of it reaches the next view.
     */
    override fun onDestroyView() {
        TvingLog.d(TAG, "onDestroyView() called")
        binding.spacePlayerArea.removeOnLayoutChangeListener(layoutChangeListener)
        fullscreenModeManager.setFullscreenMode(false)
        pendingAction = null
        // only verifies that the entry has been injected
        kboLiveUpdateEntry
        super.onDestroyView()
    }

    /**
     * Shows the download tooltip again, matching the DISMISS in onAttach.
     */
    override fun onDetach() {
        downloadToolTipEventHolder.events.tryEmit(DownloadToolTipEvent.SHOW)
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        TvingLog.d(TAG, "onPause() called")
    }

    /**
     * On entering picture-in-picture, dialogs owned by this fragment and by both metadata
     * fragments are dismissed; nothing happens on leaving it.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            PlayerLifecycleHelper.dismissDialogs(this)
            childFragmentManager.findFragmentByTag("PlayerMetadataFragment")?.let {
                PlayerLifecycleHelper.dismissDialogs(it)
            }
            childFragmentManager.findFragmentByTag("PlayerMetadataTabletFragment")?.let {
                PlayerLifecycleHelper.dismissDialogs(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        TvingLog.d(TAG, "onResume() called")
    }

    override fun onStart() {
        super.onStart()
        TvingLog.d(TAG, "onStart() called")
    }

    /**
     * Clears every queued runnable, including a pending-action run and player-area size updates
     * that were posted but not yet run.
     */
    override fun onStop() {
        TvingLog.d(TAG, "onStop() called")
        mainHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }

    /**
     * For example, with a status bar height of 72: outside multi-window the spacer gets 72; in
     * multi-window it gets 72 only when the top system bar inset is above 0, and 0 otherwise.
     */
    private fun updateSpaceTopHeight() {
        if (statusBarHeight > 0) {
            val insets = windowInsetsStateProvider.windowInsetsState.value
            val isTopVisible = insets.systemBars.top > 0

            val screenState = screenStateProvider.state.value
            val shouldUseStatusBarHeight = !screenState.isInMultiWindow || isTopVisible
            val margin = if (shouldUseStatusBarHeight) statusBarHeight else 0

            binding.spaceTop.let {
                val lp = it.layoutParams
                // The layout params are written back only on a change, which avoids an extra
                // layout pass on every insets emission.
                if (lp.height != margin) {
                    lp.height = margin
                    it.layoutParams = lp
                }
            }
        }
    }

    /**
     * Each call clones the constraints as they are now, so consecutive calls build on one another
     * and the last one wins on any shared connection.
     */
    private inline fun constraintSet(block: ConstraintSet.() -> Unit) {
        val root = binding.root
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.block()
        constraintSet.applyTo(root)
    }

    /**
     * The defaults read the current values, so callers pass only the value that has just changed
     * (for example, the talk collector passes only isTvingTalkAppVisible).
     */
    private fun updateScreenState(
        screenState: ScreenState = screenStateProvider.state.value,
        isSportsContent: Boolean = isSportsContent(),
        isTvingTalkAppVisible: Boolean = playerDetailViewModel.isTvingTalkOpen().value
    ) {
        AppLogger.log(TAG, "updateScreenState() called with: screenState = $screenState, isSportsContent = $isSportsContent, isTvingTalkAppVisible = $isTvingTalkAppVisible")

        // Picture-in-picture is laid out like fullscreen, but the talk panel is never shown beside
        // the player there.
        if (screenState.isFullscreen || screenState.isInPip) {
            AppLogger.log(TAG, "updateScreenStateFullscreen() called with: screenState = $screenState, isTvingTalkAppVisible = $isTvingTalkAppVisible")

            // On a small screen in portrait fullscreen with auto-rotate on, nothing is laid out
            // here. A locked controller forces landscape and locks rotation; otherwise fullscreen
            // is switched off, and the resulting state change re-runs this method.
            if (!screenState.isLargeScreen && screenState.orientation == ScreenOrientation.PORTRAIT && ChannelCards.isAutoRotateOn(requireContext())) {
                if (playerFragment.controllerViewModel.isControllerLocked.value) {
                    screenRotationManager.rotateTo(ScreenOrientation.LANDSCAPE)
                    screenRotationManager.lock()
                } else {
                    fullscreenModeManager.setFullscreenMode(false)
                }
            } else {
                showSpaceTop(false)

                // The talk panel sits beside the player only on small screens outside
                // picture-in-picture. On large screens it overlays a metadata container instead.
                val isTvingTalkVisible = isTvingTalkAppVisible && !screenState.isLargeScreen && !screenState.isInPip

                // A bias of 0.5 centres the player vertically within its constraints.
                constraintSet {
                    setVerticalBias(binding.containerPlayer.id, 0.5f)
                }

                // With the talk panel shown, the player's end stops at the talk guideline;
                // otherwise the player spans the full width.
                constraintSet {
                    if (isTvingTalkVisible) {
                        connect(binding.containerPlayer.id, ConstraintSet.END, binding.guideTvingTalkStart.id, ConstraintSet.START)
                        connect(binding.containerPlayer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    } else {
                        connect(binding.containerPlayer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connect(binding.containerPlayer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    }

                    // Clearing the ratio lets the player fill the area between its constraints.
                    setDimensionRatio(binding.containerPlayer.id, null)
                    connect(binding.containerMediaMeta.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    if (isTvingTalkVisible) {
                        setVisibility(binding.containerTvingTalk.id, View.VISIBLE)
                        connect(binding.containerTvingTalk.id, ConstraintSet.TOP, binding.containerPlayer.id, ConstraintSet.TOP)
                        connect(binding.containerTvingTalk.id, ConstraintSet.BOTTOM, binding.containerPlayer.id, ConstraintSet.BOTTOM)
                        connect(binding.containerTvingTalk.id, ConstraintSet.START, binding.guideTvingTalkStart.id, ConstraintSet.END)
                        connect(binding.containerTvingTalk.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    } else if (screenState.isLargeScreen && screenState.orientation == ScreenOrientation.LANDSCAPE) {
                        connectAllSides(binding.containerTvingTalk.id, binding.containerMediaMetaTablet.id)
                    } else {
                        connectAllSides(binding.containerTvingTalk.id, binding.containerMediaMeta.id)
                    }
                }
            }
        } else {
            AppLogger.log(TAG, "updateScreenStateNormal() called with: screenState = $screenState, isSportsContent = $isSportsContent")

            // A hinge outside multi-window is treated as the table-top posture.
            val isFoldingStateTable = screenState.hingeFeature != null && !screenState.isInMultiWindow

            // A small screen in landscape always goes fullscreen, and the state change brings the
            // layout back through the branch above.
            if (!screenState.isLargeScreen && screenState.orientation == ScreenOrientation.LANDSCAPE) {
                fullscreenModeManager.setFullscreenMode(true)
            } else {
                binding.containerMediaMeta.visibility = View.VISIBLE
                showSpaceTop(true)

                // A bias of 0 keeps the player at the top.
                constraintSet {
                    setVerticalBias(binding.containerPlayer.id, 0f)
                }

                // In large landscape without table-top, the player stops at guidePlayerEnd. Sports
                // metadata starts under the top spacer and spans to the parent end, laying over
                // the player; other metadata sits below the player inside its column.
                if (screenState.isLargeScreen && screenState.orientation == ScreenOrientation.LANDSCAPE && !isFoldingStateTable) {
                    constraintSet {
                        connect(binding.containerPlayer.id, ConstraintSet.END, binding.guidePlayerEnd.id, ConstraintSet.START)
                        if (isSportsContent) {
                            connect(binding.containerMediaMeta.id, ConstraintSet.TOP, binding.spaceTop.id, ConstraintSet.BOTTOM)
                            connect(binding.containerMediaMeta.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        } else {
                            connect(binding.containerMediaMeta.id, ConstraintSet.TOP, binding.barrierPlayerBottom.id, ConstraintSet.BOTTOM)
                            connect(binding.containerMediaMeta.id, ConstraintSet.END, binding.guidePlayerEnd.id, ConstraintSet.START)
                        }
                        connectAllSides(binding.containerTvingTalk.id, binding.containerMediaMetaTablet.id)
                    }
                } else {
                    // Everywhere else the player spans the full width, with the metadata area
                    // below it (or under the top spacer for sports).
                    constraintSet {
                        connect(binding.containerPlayer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        if (isSportsContent) {
                            connect(binding.containerMediaMeta.id, ConstraintSet.TOP, binding.spaceTop.id, ConstraintSet.BOTTOM)
                        } else {
                            connect(binding.containerMediaMeta.id, ConstraintSet.TOP, binding.barrierPlayerBottom.id, ConstraintSet.BOTTOM)
                        }
                        connect(binding.containerMediaMeta.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        connectAllSides(binding.containerTvingTalk.id, binding.containerMediaMeta.id)
                    }
                }

                // In table-top posture the player ends at the hinge with no ratio; otherwise it is
                // constrained to 16:9.
                constraintSet {
                    if (isFoldingStateTable) {
                        connect(binding.containerPlayer.id, ConstraintSet.BOTTOM, binding.tableTopHinge.id, ConstraintSet.TOP)
                        setDimensionRatio(binding.containerPlayer.id, null)
                    } else {
                        connect(binding.containerPlayer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        setDimensionRatio(binding.containerPlayer.id, "16:9")
                    }
                }
            }
        }
        // INVISIBLE rather than GONE keeps the tablet container's bounds, which connectAllSides
        // uses as a target for the talk container.
        binding.containerMediaMetaTablet.visibility = if (screenState.isLargeScreen) View.VISIBLE else View.INVISIBLE
    }

    /**
     * End padding is applied only when the talk panel is open on a small screen in fullscreen
     * outside multi-window; in every other case it is 0.
     */
    private fun updateTvingTalkMargin(
        screenState: ScreenState = screenStateProvider.state.value,
        cutoutMargin: Int = this.cutoutMargin
    ) {
        val isTvingTalkVisible = playerDetailViewModel.isTvingTalkOpen().value
        TvingLog.d(TAG, "updateTvingTalkMargin() called with: screenState = $screenState, isTvingTalkVisible = $isTvingTalkVisible, cutoutMargin = $cutoutMargin")

        val isFullscreen = screenState.isFullscreen
        val isTvingTalkFullScreen = isTvingTalkVisible && !screenState.isLargeScreen && !screenState.isInMultiWindow && isFullscreen

        val margin = if (isTvingTalkFullScreen) {
            val context = requireContext()
            // The platform resource is looked up by name. A result id of 0 means the resource does
            // not exist, and the navigation bar is then treated as hidden.
            val isNavigationBarVisible = context.resources.getIdentifier("config_showNavigationBar", "bool", "android").let { resId ->
                resId > 0 && context.resources.getBoolean(resId)
            }
            val navigationBarHeight = if (isNavigationBarVisible) {
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android").let { resId ->
                    if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
                }
            } else {
                0
            }
            // For example, a cutout of 80 and a navigation bar of 126 give 126 pixels of end
            // padding.
            max(cutoutMargin, navigationBarHeight)
        } else {
            0
        }

        // A black background fills the padded strip and is removed when the padding is 0.
        binding.containerTvingTalk.apply {
            if (margin != 0) {
                setBackgroundColor(context.getColor(R.color.black))
            } else {
                background = null
            }
            setPaddingRelative(0, 0, margin, 0)
        }
    }

    /**
     * Returns early when the player fragment is added and canGoBack() is false. Otherwise, on a
     * system back during sports fullscreen with the talk panel open or showing, fullscreen is
     * left. Else a system back with the talk panel open closes it through TvingTalkEvent. Else
     * fullscreen is left, and outside fullscreen the screen closes.
     */
    fun handleBack(fromSystemBack: Boolean) {
        AppLogger.log(TAG, "back() called")
        if (playerFragment.isAdded && !playerFragment.canGoBack()) {
            return
        }

        val screenState = screenStateProvider.state.value
        val isTvingTalkOpen = playerDetailViewModel.isTvingTalkOpen().value
        val isTvingTalkAppVisible = playerDetailViewModel.isTvingTalkAppVisible().value

        if (isSportsContent() && screenState.isFullscreen && fromSystemBack && (isTvingTalkOpen || isTvingTalkAppVisible)) {
            exitFullscreenOrClose(screenState)
        } else {
            if (isTvingTalkOpen && fromSystemBack) {
                playerDetailViewModel.emitEvent(TvingTalkEvent)
            } else if (screenState.isFullscreen) {
                exitFullscreenOrClose(screenState)
            } else {
                close()
            }
        }
    }

    fun close() {
        TvingLog.d(TAG, "close() called")
        PlayerLifecycleHelper.navigateBackOrClose(this)
    }

    /**
     * Cancels the table-top collector and tells the view model shared with the grandparent that
     * the table-top controller is closed.
     */
    fun closeTableTopController() {
        TvingLog.d(TAG, "closeTableTopController() called")
        tableTopJob?.cancel()
        tableTopJob = null
        tvingTalkViewModel.onTableTopClosed()
    }

    /**
     * shouldAnimate only appears in the logs. The pop removes the top back-stack entry, which
     * openTvingTalkApp adds as "TvingTalkFragment", and visibility is reset only when that
     * fragment is found.
     */
    fun closeTvingTalk(shouldAnimate: Boolean) {
        AppLogger.log(TAG, "closeTvingTalk() called with: animate = $shouldAnimate")
        playerDetailViewModel.setTvingTalkOpen(false)
        AppLogger.log(TAG, "removeTvingTalkFragment() called with: animate = $shouldAnimate")
        if (childFragmentManager.findFragmentByTag("TvingTalkFragment") != null) {
            childFragmentManager.popBackStack()
            playerDetailViewModel.setTvingTalkAppVisible(false)
        }
    }

    /**
     * Called after a switch to new sports content, so that an open talk panel does not stay bound
     * to the old room.
     */
    fun updateTvingTalkApp() {
        TvingLog.d(TAG, "updateTvingTalkApp() called")
        if (playerDetailViewModel.isTvingTalkOpen().value) {
            closeTvingTalk(shouldAnimate = true)
        }
    }

    /**
     * Runs the block at once when playerFragment is set. Otherwise it parks the block, replacing
     * any earlier one, until onViewCreated posts it.
     */
    fun runWhenPlayerReady(block: () -> Unit) {
        if (::playerFragment.isInitialized) {
            block()
        } else {
            TvingLog.d(TAG, "PlayerFragment not initialized yet, pending action")
            pendingAction = block
        }
    }

    /**
     * Releases player resources first. On a small screen in landscape, the screen rotates to
     * portrait when auto-rotate is on and the model is either unrestricted or has Play services
     * available (result 0 is ConnectionResult.SUCCESS); otherwise the screen closes. In every
     * other case fullscreen mode is switched off.
     */
    private fun exitFullscreenOrClose(screenState: ScreenState) {
        playerFragment.releaseResources()
        if (!screenState.isLargeScreen && screenState.orientation == ScreenOrientation.LANDSCAPE) {
            if (ChannelCards.isAutoRotateOn(requireContext())) {
                val context = requireContext()
                if (!ButtonComposables.isRotationRestrictedModel() || com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
                    screenRotationManager.rotateTo(ScreenOrientation.PORTRAIT)
                    return
                }
            }
            close()
            return
        }
        fullscreenModeManager.setFullscreenMode(false)
    }

    /**
     * Returns false when there are no arguments or the flag was never stored.
     */
    private fun isSportsContent(): Boolean {
        return arguments?.getBoolean("arg_is_sports_content") == true
    }

    /**
     * Acts only when the player is added and the screen is in table-top posture (hinge present,
     * not multi-window); any earlier collector is cancelled first.
     */
    fun openTableTopController() {
        TvingLog.d(TAG, "openTableTopController() called")
        if (playerFragment.isAdded) {
            val screenState = screenStateProvider.state.value
            if (screenState.hingeFeature != null && !screenState.isInMultiWindow) {
                tableTopJob?.cancel()
                // The job lives on the view lifecycle scope. flowWithLifecycle uses the fragment
                // lifecycle, so metadata is collected only while the fragment is at least started.
                tableTopJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    launch(Dispatchers.Main.immediate) {
                        // Combining with the talk-open flow redraws the controller when either
                        // value changes, and collectLatest drops an unfinished redraw.
                        playerDetailViewModel.tableTopMetaEvent
                            .flowWithLifecycle(lifecycle)
                            .combine(playerDetailViewModel.isTvingTalkOpen()) { tableTopInfo, isTvingTalkOpen ->
                                tableTopInfo to isTvingTalkOpen
                            }
                            .collectLatest { (tableTopInfo, shouldHide) ->
                                if (tableTopInfo != null) {
                                    // A blank program name is passed as a null title.
                                    val title = tableTopInfo.programName.ifBlank { null }
                                    // Live content uses the live view-count format; other content
                                    // uses the plain format.
                                    val viewText = if (tableTopInfo.isLive) {
                                        StringUtils.formatViewCountWithLive(tableTopInfo.viewCount)
                                    } else {
                                        StringUtils.formatViewCount(tableTopInfo.viewCount)
                                    }

                                    binding.controllerTableTopCompose.apply {
                                        setContent {
                                            // onKboStatsClick shows the stats dialog for this
                                            // media and then leaves fullscreen without auto
                                            // picture-in-picture. onTvingTalkClick emits
                                            // OpenTableTopTalk and closes the controller.
                                            TableTopController(
                                                title = title, viewText = viewText, isTvingTalkHidden = shouldHide,
                                                onKboStatsClick = { gate ->
                                                        playerOverlayHelper?.showKboLiveDialog(childFragmentManager, tableTopInfo.mediaCode, gate, this@PlayerDetailFragment)
                                                        PlayerLifecycleHelper.setFullscreen(this@PlayerDetailFragment, fromFullscreen = false, launchAutoPip = false)
                                                },
                                                onTvingTalkClick = {
                                                        playerDetailViewModel.emitEvent(OpenTableTopTalk)
                                                        closeTableTopController()
                                                }, onClose = { closeTableTopController() })
                                        }
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the talk panel is already open.
     */
    fun openTvingTalkApp(authGate: AuthGate) {
        AppLogger.log(TAG, "openTvingTalkApp() called")
        if (playerDetailViewModel.isTvingTalkOpen().value) return

        AppLogger.log(TAG, "replaceTvingTalkFragment() called $contentCode")
        // Sports content takes the room id from getSelectedQuality(); the other values are only
        // logged. Other content uses contentCode.
        val roomId: String? = if (isSportsContent()) {
            val roomIdValue = playerDetailViewModel.getSelectedQuality().value
            val gameCode = playerDetailViewModel.getAdInfo().value
            val channelCode = playerDetailViewModel.getPendingAd().value
            AppLogger.log("TvingTalkFragment", "roomId = $roomIdValue")
            AppLogger.log("TvingTalkFragment", "gameCode = $gameCode")
            AppLogger.log("TvingTalkFragment", "channelCode = $channelCode")
            roomIdValue
        } else {
            val channelUrl = contentCode
            AppLogger.log("TvingTalkFragment", "channelCode = $channelUrl")
            channelUrl
        }

        // With a null room id, no fragment is added, but the container is still shown and the open
        // flag is still set below.
        if (roomId != null) {
            childFragmentManager.commit(allowStateLoss = true) {
                setReorderingAllowed(true)
                // Fullscreen opens the talk panel without animation; otherwise it slides with the
                // talk open and close animations.
                if (screenStateProvider.state.value.isFullscreen) {
                    setCustomAnimations(0, 0)
                } else {
                    setCustomAnimations(R.anim.tving_talk_open_anim, R.anim.tving_talk_close_anim, R.anim.tving_talk_open_anim, R.anim.tving_talk_close_anim)
                }
                // The current event content comes first; otherwise the pending request is mapped
                // to event content. Both may be null, in which case the program code and title are
                // null too.
                val eventContent = playerDetailViewModel.getCurrentEventContent().value
                    ?: playerDetailViewModel.getPendingRequest().value?.let { EventContentMapper.toEventContent(it) }
                val containerId = binding.containerTvingTalk.id
                val isChromecastOn = playerFragment.controllerViewModel.isChromecastOn.value
                // Falls back to the media code when there is no program code.
                val programCode = eventContent?.programCode ?: eventContent?.mediaCode
                val programTitle = eventContent?.programName
                val isLargeScreen = screenStateProvider.state.value.isLargeScreen
                val tvingTalkFragment = ComposeHostFragment2().apply {
                    arguments = Bundle().apply {
                        putString("channelUrl", roomId)
                        putBoolean("IS_CHROMECAST_ON", isChromecastOn)
                        putBoolean("IS_LARGE_SCREEN", isLargeScreen)
                        putParcelable("KEY_AUTH_GATE", authGate)
                        putString("KEY_PROGRAM_CODE", programCode)
                        putString("KEY_PROGRAM_TITLE", programTitle)
                    }
                    // The fragment's own close button runs the same path as a system back.
                    onCloseListener = { closeTvingTalk(shouldAnimate = true) }
                }

                replace(containerId, tvingTalkFragment, "TvingTalkFragment")
                // The back-stack entry is what closeTvingTalk pops later.
                addToBackStack("TvingTalkFragment")
            }
        }
        binding.containerTvingTalk.visibility = View.VISIBLE
        playerDetailViewModel.setTvingTalkOpen(true)
    }

    internal fun playMedia(mediaCode: String?) {
        TvingLog.d(TAG, "called with: mediaCode = $mediaCode")
        // Playback is skipped when the player fragment is not yet added or there is no network.
        if (!playerFragment.isAdded || !networkStateProvider.isNetworkAvailable()) return
        playerFragment.play(mediaCode)
    }

    override fun bindLifecycleOwner(owner: LifecycleOwner) {
        eventDispatcher.bind(owner)
    }

    override val dispatcher: LifecycleHolder
        get() = eventDispatcher

    /**
     * Deferred through runWhenPlayerReady; every argument is passed to the player unchanged.
     */
    private fun updateContent(
        mediaCode: String, updateMetadataList: String? = null,
        shouldUpdate: Boolean = true, updateMetadata: Boolean = true,
        isRelatedContent: Boolean? = null
    ) {
        TvingLog.d(TAG, "updateContent() called with: mediaCode = $mediaCode, updatePlayer = $shouldUpdate, updateMetadata = $updateMetadata")
        runWhenPlayerReady {
            playerFragment.updateContent(mediaCode, updateMetadataList, shouldUpdate, updateMetadata, isRelatedContent)
        }
    }

    /**
     * The layout uses the new flag explicitly, because the argument is written only afterwards;
     * isSportsContent() reads the stored value from then on. The player is updated only if it
     * already exists.
     */
    private fun updateIsWebContent(isWebContent: Boolean) {
        updateScreenState(isSportsContent = isWebContent)
        arguments?.putBoolean("arg_is_sports_content", isWebContent)
        if (::playerFragment.isInitialized) {
            playerFragment.updateIsWebContent(isWebContent)
        }
    }

    private fun refreshContent(mediaCode: String? = contentCode, isRefresh: Boolean = true) {
        val category = arguments?.getString("arg_category")
        val currentContentCode = contentCode
        val autoPlayArguments = arguments?.takeIf { it.containsKey("IS_AUTO_PLAY") }
        // Auto-play applies only to a refresh of the arguments' own content. For example, with
        // arguments holding "A" and IS_AUTO_PLAY false, refreshContent("A") passes false, while
        // refreshContent("B") passes null.
        val isAutoPlay = if (currentContentCode == mediaCode) autoPlayArguments?.getBoolean("IS_AUTO_PLAY") else null
        AppLogger.log(TAG, "refreshContent() called with: contentCode = $mediaCode, updatePlayer = $isRefresh, updateMetadata = true")

        // Both channel lists come from preferences, with an empty string when the value is absent.
        val kboChannelList = playerDetailViewModel.deviceRepository.getPreferenceStore().getValue(ChannelListKey.KBO_CHANNEL_LIST) ?: ""
        val sportsChannelList = playerDetailViewModel.deviceRepository.getPreferenceStore().getValue(ChannelListKey.SPORTS_CHANNEL_LIST) ?: ""
        // Non-sports content whose code matches neither list takes the regular update path, and a
        // blank or null code does nothing there. Anything else is loaded as sports content.
        if (!isSportsContent() && (mediaCode == null || !UiHelpers.isPathMatch(mediaCode, kboChannelList, sportsChannelList))) {
            if (!mediaCode.isNullOrBlank()) {
                updateContent(mediaCode, category, isRefresh, true, isAutoPlay)
            }
        } else {
            // On the sports path, a stored web URL takes priority over the media code.
            val sportsWebUrl = arguments?.getString("arg_sports_web_url")
            if (!sportsWebUrl.isNullOrBlank()) {
                AppLogger.log(TAG, "updateSportsUrl() called with: url = $sportsWebUrl")
                runWhenPlayerReady { playerFragment.loadSportsUrl(sportsWebUrl) }
            } else if (!mediaCode.isNullOrBlank()) {
                AppLogger.log(TAG, "updateSportsContent() called with: contentCode = $mediaCode, updateMetadata = true")
                runWhenPlayerReady { playerFragment.updateSportsContent(mediaCode, true) }
            }
        }
        // The network dialog is shown after the update has been scheduled, whichever path ran.
        if (!networkStateProvider.isNetworkAvailable()) {
            showNetworkCheckDialog()
        }
    }

    /**
     * The first callback pauses a playing player (once one exists); the second retries
     * refreshContent with the content code from the arguments.
     */
    private fun showNetworkCheckDialog() {
        TvingLog.d(TAG, "showNetworkCheckDialog() called")
        dialogHelper.showNetworkErrorDialog(
            function = {
                if (::playerFragment.isInitialized) {
                    val player = playerFragment.player
                    if (player.isPlaying.value) {
                        player.pause()
                    }
                }
            },
            function1 = {
                refreshContent()
            }
        )
    }

    private fun updateScreenPausedAd(isVisible: Boolean, shouldAnimate: Boolean = true) {
        AppLogger.log(TAG, "updateScreenPausedAd() called with: isVisible = $isVisible")

        // The bounds transition skips both metadata containers, so they jump into place instead of
        // animating; the ad expands over 300 ms and collapses over 200 ms.
        if (shouldAnimate) {
            val transition = ChangeBounds()
            transition.setDuration(if (isVisible) DURATION_EXPAND.inWholeMilliseconds else DURATION_COLLAPSE.inWholeMilliseconds)
            transition.setInterpolator(PathInterpolator(0.7f, 0.2f, 0.2f, 0.7f))
            transition.excludeTarget(binding.containerMediaMeta, true)
            transition.excludeTarget(binding.containerMediaMetaTablet, true)
            TransitionManager.beginDelayedTransition(binding.root, transition)
        }

        val containerPlayer = binding.containerPlayer

        // When the ad is shown, the player gets a 12 dp corner radius and a 4 dp white stroke. At
        // density 3 that is a 36 px radius and a 12 px stroke, converted with the system display
        // density.
        val cornerRadiusDp = if (isVisible) 12f else 0f
        val strokeWidthDp = if (isVisible) 4f else 0f
        val strokeColor = if (isVisible) Color.WHITE else Color.TRANSPARENT

        val cornerRadiusPx = cornerRadiusDp * Resources.getSystem().displayMetrics.density
        val strokeWidthPx = strokeWidthDp * Resources.getSystem().displayMetrics.density

        containerPlayer.outlineProvider = RoundedOutlineProvider(strokeWidthPx, cornerRadiusPx)
        // Clipping is on only when there is a radius, so a hidden ad leaves the player unclipped.
        containerPlayer.clipToOutline = cornerRadiusPx > 0f

        if (strokeWidthPx > 0f) {
            containerPlayer.foreground = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = cornerRadiusPx
                setStroke(strokeWidthPx.toInt(), strokeColor)
            }
        } else {
            containerPlayer.foreground = null
        }

        if (isVisible) {
            AppLogger.log(TAG, "replacePausedAdFragment() called")
            // Showing the ad cancels a pending hide, so the hide collector cannot remove it again.
            pausedAdHideJob?.cancel()
            pausedAdHideJob = null
            try {
                val existingFragment = childFragmentManager.findFragmentByTag("PausedAdFragment")
                // A new ad fragment is committed only when none is present, the existing one is
                // not added, or it is being removed.
                if (existingFragment == null || !existingFragment.isAdded || existingFragment.isRemoving) {
                    childFragmentManager.commit(allowStateLoss = true) {
                        replace(R.id.container_paused_ad, HiltComposeFragment(), "PausedAdFragment")
                    }
                }
            } catch (e: Exception) {
                TvingLog.w(TAG, "replacePausedAdFragment error: $e", 3)
                Firebase.crashlytics.log("$TAG: replacePausedAdFragment error")
                Firebase.crashlytics.recordException(e)
            }
            binding.containerPausedAd.visibility = View.VISIBLE

            // Worked example: screen 2400, player height 1080, giving a 16:9 width of 1920. With a
            // base margin of 48, side = (2400 − 1920) / 2 + 48 = 288 and end = (1920 − 96) × 0.6 +
            // 288 ≈ 1382. When the screen is not wider than the player, side is the base margin
            // alone.
            val screenWidth: Int = resources.displayMetrics.widthPixels
            val playerHeight = binding.containerPlayer.height
            val playerWidthAt16x9 = (playerHeight * 16) / 9
            val actualPlayerWidth = min(playerWidthAt16x9, screenWidth)

            val baseMargin = resources.getDimension(R.dimen.paused_ad_player_margin).toInt()
            val sideMargin = ((screenWidth - actualPlayerWidth) / 2 + baseMargin).takeIf {  screenWidth > actualPlayerWidth } ?: baseMargin
            val startMargin = (cutoutMargin + sideMargin)
            val endMargin = ((actualPlayerWidth - baseMargin * 2) * 0.6f + sideMargin)

            val constraintSet = ConstraintSet().apply {
                clone(binding.root)
                // The margins become guideline fractions; the example gives 288 / 2400 = 0.12 and
                // 1382 / 2400 ≈ 0.576 (without a cutout).
                setGuidelinePercent(R.id.guide_player_start_paused_ad, startMargin / screenWidth.toFloat())
                setGuidelinePercent(R.id.guide_player_end_paused_ad, endMargin / screenWidth.toFloat())
            }
            constraintSet.applyTo(binding.root)

            // The player is squeezed between the two guidelines while keeping 16:9, which leaves
            // the rest of the width to the ad.
            ConstraintSet().apply {
                clone(binding.root)
                connect(binding.containerPlayer.id, ConstraintSet.START, binding.guidePlayerStartPausedAd.id, ConstraintSet.START)
                connect(binding.containerPlayer.id, ConstraintSet.END, binding.guidePlayerEndPausedAd.id, ConstraintSet.END)
                setDimensionRatio(binding.containerPlayer.id, "16:9")
            }.applyTo(binding.root)

        } else {
            // The paused-ad container is hidden only once isLive emits false, so it stays visible
            // during live playback. Each call in this branch replaces the previous collector, and
            // showing the ad again cancels it; otherwise it lives until the view is destroyed.
            pausedAdHideJob?.cancel()
            // The hide collector runs until showing the ad cancels it or the view lifecycle ends.
            pausedAdHideJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
                playerDetailViewModel.isLive.collect { isLive ->
                    if (!isLive) {
                        binding.containerPausedAd.visibility = View.GONE
                    }
                }
            }

            // Only the start and bottom are reset here; updateScreenState then restores the end
            // constraint, the ratio and the remaining layout.
            ConstraintSet().apply {
                clone(binding.root)
                connect(binding.containerPlayer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(binding.containerPlayer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }.applyTo(binding.root)

            updateScreenState()
        }
    }

    /**
     * Posted to mainHandler, so a size change that arrives just before onStop may never be
     * delivered.
     */
    private fun updatePlayerAreaSizeChanged(width: Int, height: Int) {
        TvingLog.d(TAG, "updatePlayerAreaSizeChanged() called with: width = $width, height = $height")
        mainHandler.post(PlayerAreaSizeRunnable(this, width, height))
    }

    /**
     * Non-null replaces the phone metadata fragment with a fade and allowStateLoss; null removes
     * the one under the tag, if any.
     */
    private fun replaceMetadataFragment(fragment: Fragment?) {
        TvingLog.d(TAG, "replaceMetadataFragment() called with: fragment = $fragment")
        if (fragment != null) {
            childFragmentManager.commit(allowStateLoss = true) {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                replace(R.id.container_media_meta, fragment, "PlayerMetadataFragment")
            }
        } else {
            val existing = childFragmentManager.findFragmentByTag("PlayerMetadataFragment")
            if (existing != null) {
                childFragmentManager.commit {
                    remove(existing)
                }
            }
        }
    }

    private fun showSpaceTop(shouldShow: Boolean) {
        TvingLog.d(TAG, "showSpaceTop() called with: show = $shouldShow")
        binding.spaceTop.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * The tablet counterpart of replaceMetadataFragment, using its own container and tag.
     */
    private fun replaceMetadataTabletFragment(fragment: Fragment?) {
        TvingLog.d(TAG, "replaceMetadataTabletFragment() called with: fragment = $fragment")
        if (fragment != null) {
            childFragmentManager.commit(allowStateLoss = true) {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                replace(R.id.container_media_meta_tablet, fragment, "PlayerMetadataTabletFragment")
            }
        } else {
            val existing = childFragmentManager.findFragmentByTag("PlayerMetadataTabletFragment")
            if (existing != null) {
                childFragmentManager.commit {
                    remove(existing)
                }
            }
        }
    }

    /**
     * Each branch only emits an event; the event collector then hands it to
     * handlePlayerDetailEvent. That method has no branch for several of these events (Share,
     * ShowSetting, StartCast, SelectQuality, SelectContent, SendLog, Minimize), so this fragment
     * does nothing more with them.
     */
    fun onPlayerAction(action: PlayerAction) {
        when (action) {
            is FullPlayModeChanged -> playerDetailViewModel.emitEvent(ChangePlayerMode(action.isFullPlayMode))
            is PlayerAreaChanged -> playerDetailViewModel.emitEvent(PlayerAreaMeasured)
            is MinimizeClicked -> playerDetailViewModel.emitEvent(Minimize)
            is QualitySelected -> playerDetailViewModel.emitEvent(SelectQuality(action.value))
            is PlayerAreaHidden -> playerDetailViewModel.emitEvent(HidePlayerArea)
            is LauncherRequested -> playerDetailViewModel.emitEvent(NavigateToLauncher)
            is ShareClicked -> playerDetailViewModel.emitEvent(Share)
            is SettingClicked -> playerDetailViewModel.emitEvent(ShowSetting)
            is CastClicked -> playerDetailViewModel.emitEvent(StartCast)
            is SportsContentSelected -> playerDetailViewModel.emitEvent(PlaySportsContent(action.mediaCode))
            is GameStatusChanged -> playerDetailViewModel.emitEvent(ShowGameStatusView(action.gameStatusViewInfo))
            is GameStatusCleared -> playerDetailViewModel.emitEvent(HideGameStatus)
            is PlayerAreaShown -> playerDetailViewModel.emitEvent(ShowPlayerArea)
            is ContentSelected -> playerDetailViewModel.emitEvent(SelectContent(action.value))
            is CloseClicked -> playerDetailViewModel.emitEvent(CloseAction)
            is LogRequested -> playerDetailViewModel.emitEvent(SendLog(action.value))
            is TvingTalkClicked -> playerDetailViewModel.emitEvent(OpenTvingTalk2(action.authGate))
        }
    }

    /**
     * Events the when does not match fall through without effect.
     */
    private fun handlePlayerDetailEvent(event: AuthGateAction) {
        AppLogger.log(TAG, "onPlayerDetailEventCollected() called with: event = $event")
        when (event) {
            is ChangePlayerMode -> fullscreenModeManager.setFullscreenMode(event.isFullPlayMode)
            is NavigateToLauncher -> {
                AppLogger.log(TAG, "navigateToLauncherTask() called")
                // Brings forward the first app task whose base intent has the launcher category
                // and stops looking there. A failure to move it is logged, and if no such task
                // exists nothing happens.
                val activityManager = requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (appTask in activityManager.appTasks) {
                    if (appTask.taskInfo?.baseIntent?.categories?.contains(Intent.CATEGORY_LAUNCHER) == true) {
                        try {
                            appTask.moveToFront()
                        } catch (e: Exception) {
                            AppLogger.printLog(TAG, LogLevel2.ERROR, "Failed to move to front: $e")
                        }
                        return
                    }
                }
            }
            is ShowGameStatusView -> {
                binding.sportsGameStatusView.setGameStatusInfo(event.gameStatusViewInfo)
                binding.sportsGameStatusView.setVisibility(View.VISIBLE)
            }
            is HideGameStatus -> binding.sportsGameStatusView.setVisibility(View.GONE)
            is PlaySportsContent -> {
                // Runs only while the player is added. The network dialog is shown when offline,
                // playMedia then returns early on its own, and the code is still stored, the
                // layout switched to sports and the talk panel closed.
                val mediaCode = event.mediaCode
                AppLogger.log(TAG, "playAndUpdateSportsContent() called with: mediaCode = $mediaCode")
                if (playerFragment.isAdded) {
                    if (!networkStateProvider.isNetworkAvailable()) {
                        showNetworkCheckDialog()
                    }
                    playMedia(mediaCode)
                    arguments?.putString("arg_content_code", mediaCode)
                    updateIsWebContent(isWebContent = true)
                    updateTvingTalkApp()
                }
            }
            is PlayContent -> {
                // Clears the sports web URL so the refresh uses the media code. The code counts as
                // sports if it matches a channel list or isSportsCode accepts it, and
                // refreshContent is then called with isRefresh false.
                val contentCode = event.contentCode
                val kboChannelList = playerDetailViewModel.deviceRepository.getPreferenceStore().getValue(ChannelListKey.KBO_CHANNEL_LIST) ?: ""
                val sportsChannelList = playerDetailViewModel.deviceRepository.getPreferenceStore().getValue(ChannelListKey.SPORTS_CHANNEL_LIST) ?: ""
                arguments?.putString("arg_sports_web_url", null)
                updateIsWebContent(UiHelpers.isPathMatch(contentCode, kboChannelList, sportsChannelList) || ButtonComposables.isSportsCode(contentCode))
                refreshContent(contentCode, isRefresh = false)
            }
            is RefreshCurrentContent -> refreshContent()
            is RefreshMetadata -> {
                // Metadata refreshes are ignored while sports content is shown.
                if (!isSportsContent()) {
                    refreshContent(mediaCode = event.contentCode, isRefresh = false)
                }
            }
            is HidePlayerArea -> binding.containerPlayer.visibility = View.INVISIBLE
            is ShowPlayerArea -> binding.containerPlayer.visibility = View.VISIBLE
            is OpenTvingTalk2 -> {
                // For sports content, the talk panel opens only in small-screen fullscreen, with
                // NewVideoAvailable emitted when its app is not visible. Otherwise
                // NewVideoAvailable is emitted, after leaving fullscreen in large-screen
                // fullscreen. Other content leaves large-screen fullscreen and then opens the talk
                // panel.
                val authGate = event.authGate
                AppLogger.log(TAG, "openTvingTalk() called")
                val isFullscreen = screenStateProvider.state.value.isFullscreen
                val isLargeScreen = screenStateProvider.state.value.isLargeScreen

                if (isSportsContent()) {
                    if (isFullscreen && !isLargeScreen) {
                        openTvingTalkApp(authGate)
                        if (!playerDetailViewModel.isTvingTalkAppVisible().value) {
                            playerDetailViewModel.emitEvent(NewVideoAvailable)
                        }
                    } else if (!isFullscreen || !isLargeScreen) {
                        playerDetailViewModel.emitEvent(NewVideoAvailable)
                    } else {
                        fullscreenModeManager.setFullscreenMode(false)
                        playerDetailViewModel.emitEvent(NewVideoAvailable)
                    }
                } else {
                    if (isFullscreen && isLargeScreen) {
                        fullscreenModeManager.setFullscreenMode(false)
                    }
                    openTvingTalkApp(authGate)
                }

                // An open table-top controller is closed whenever the talk panel is requested.
                if (tvingTalkViewModel.tableTopState.value) {
                    closeTableTopController()
                }
            }
            is TvingTalkEvent -> closeTvingTalk(shouldAnimate = true)
            is ShowNetworkSettings -> {
                AppLogger.log(TAG, "moveToNetworkSettings() called")
                activity?.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            is OpenMySettings -> {
                AppLogger.log(TAG, "moveSettingScreen() called")
                startActivity(Intent(requireActivity(), MySettingActivity::class.java))
            }
            is BackAction -> handleBack(fromSystemBack = false)
            is CloseAction -> close()
            is ClosePausedAd -> {
                // The closing animation runs only when the event asks for it and playback is live.
                playerDetailViewModel.updatePrevIsLive(false)
                updateScreenPausedAd(false, event.withAnimation && playerDetailViewModel.isLive.value)
            }
            is ShowPausedAd -> {
                playerDetailViewModel.updatePrevIsLive(true)
                updateScreenPausedAd(isVisible = true, shouldAnimate = true)
            }
            is OpenTableTopController -> openTableTopController()
            is CloseTableTopController -> closeTableTopController()
            is PlayerAreaMeasured -> {
                // Re-reports the current size of the player spacer, which the layout listener
                // reports only on a change.
                with(binding.spacePlayerArea) { updatePlayerAreaSizeChanged(width, height) }
            }
            is UpdateContent -> {
                // Always updates the player and passes no metadata list; whether the metadata
                // updates comes from the event.
                updateContent(event.mediaCode, null, true, event.updateMetadata, null)
            }
            is SearchEvent -> navigateTo(MetaSearch(event.query))
        }
    }

    companion object {
        private const val TAG = "PlayerDetailFragment"
        /**
         * The four sides that connectAllSides pins, each to the same side of the target.
         */
        private val CHAIN_IDS = listOf(ConstraintSet.TOP, ConstraintSet.START, ConstraintSet.BOTTOM, ConstraintSet.END)
        private val DURATION_EXPAND = 300.milliseconds
        private val DURATION_COLLAPSE = 200.milliseconds
        private val DURATION_DEFAULT = 300.milliseconds

        /**
         * Pins each side of viewId to the same side of targetId, so the view exactly covers the
         * target; updateScreenState uses this to lay the talk container over a metadata container.
         */
        private fun ConstraintSet.connectAllSides(viewId: Int, targetId: Int) {
            CHAIN_IDS.forEach { side ->
                connect(viewId, side, targetId, side)
            }
        }
    }
}
