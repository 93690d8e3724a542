/*
 * Keeps the show and hide state of a control overlay shared by two players. show2 and hide2 cancel
 * any pending auto-hide, flip controlsShown, start a fade and then push visibility onto the bound
 * views, while hideDelayed2 keeps a single delayed job in hideJob. The play button's icon and
 * spoken label follow isPlaying, which is true when either bound player is playing, and
 * updateGuidelines insets four guidelines by an 8 dp margin plus the offsets.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.transition.Fade
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import net.cj.cjhv.gs.tving.common.util.ViewUtils
import net.cj.cjhv.gs.tving.R

class InsetsPaddingState(
    val binding: MultiViewControllerBinding,
    val scope: LifecycleOwner,
    val viewModel: ScreenStateProvider,
) {
    /**
     * Pending delayed hide; show2, hide2, hideDelayed2 and enabling TalkBack each cancel it first,
     * so at most one such job is kept at a time.
     */
    var hideJob: Job? = null
    /**
     * Source of truth for updateVisibility and the button visibility in updatePlayPauseButton;
     * setTalkbackEnabled2 reads it to decide whether to restart the 3 s auto-hide.
     */
    var controlsShown: Boolean = false
    /**
     * While true, show2 schedules no auto-hide, so the controls stay up until something else hides
     * them.
     */
    var talkbackEnabled: Boolean = false
    var firstPlayer: BasePlayerController? = null
    var secondPlayer: BasePlayerController? = null

    /**
     * Extra inset in pixels added to the 8 dp margin in updateGuidelines; first (the horizontal
     * cutout) pairs with the start and end lines, second (the vertical one) with top and bottom.
     */
    var firstOffset: Int = 0
    var secondOffset: Int = 0

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an event emitted while nothing
     * collects is dropped and a late collector only sees later events.
     */
    val _playPauseFlow = MutableSharedFlow<Any?>()
    val playPauseFlow: SharedFlow<Any?> = _playPauseFlow

    val _seekFlow = MutableSharedFlow<SeekEvent>()
    val seekFlow: SharedFlow<SeekEvent> = _seekFlow

    val _clickFlow =
        MutableSharedFlow<MultiPlaybackViewModel.ClickAction>()
    val clickFlow: SharedFlow<MultiPlaybackViewModel.ClickAction> = _clickFlow

    init {
        // One click listener is shared by all the controls
        val u = ControlClickListener(this)
        (binding.root as ConstraintLayout).setOnApplyWindowInsetsListener(InsetsDispatcher(this, 1))
        ComposeHelpers.launchInLifecycle(scope, ControllerCollector(this, null, 0))
        (binding.dimBackground as View).setOnClickListener(u)
        (binding.btnPlay as AppCompatImageButton).setOnClickListener(u)
        (binding.btnGuide as AppCompatImageButton).setOnClickListener(u)
        (binding.btnMultiView as AppCompatButton).setOnClickListener(u)
        (binding.btnBack as AppCompatImageButton).setOnClickListener(u)
    }

    /**
     * beginDelayedTransition must run before the visibility changes it should animate, which is
     * why show2 and hide2 call this ahead of updateVisibility; the 200 ms fade then covers the
     * changes made under rootLayout.
     */
    fun animateFade() {
        val rootLayout = binding.root as ConstraintLayout
        val transition = Fade().apply { duration = 200 }
        androidx.transition.TransitionManager.beginDelayedTransition(rootLayout, transition)
    }

    fun updateVisibility() {
        val visibility = if (controlsShown) View.VISIBLE else View.GONE
        (binding.dimBackground as View).visibility = visibility
        (binding.groupToolbar as Group).visibility = visibility
        // Refreshing the play/pause icon and label here means each show or hide also reflects the
        // current playback state.
        updatePlayPauseButton()
        (binding.groupCenterButtons as Group).visibility = visibility
        (binding.layoutBottomButtons as ConstraintLayout).visibility = if (controlsShown) View.VISIBLE else View.INVISIBLE
    }

    fun updatePlayPauseButton() {
        val isPlaying = isPlaying()
        val button = binding.btnPlay as AppCompatImageButton
        button.setImageResource(
            if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play_fill
        )
        val context = (binding.root as ConstraintLayout).context
        button.contentDescription = context.getString(
            if (isPlaying) R.string.player_controller_pause else R.string.player_controller_play
        )

        // Each bound player sets the same visibility from controlsShown, so the button only
        // changes when at least one player is bound; with both unbound it keeps its earlier
        // visibility.
        firstPlayer?.let { button.visibility = if (controlsShown) View.VISIBLE else View.INVISIBLE }
            ?: run {
                if (LoggerHolder.logger != null) TvingLog.w("MultiPlaybackController", "First player not bound", 3)
            }

        secondPlayer?.let { button.visibility = if (controlsShown) View.VISIBLE else View.INVISIBLE }
            ?: run {
                if (LoggerHolder.logger != null) TvingLog.w("MultiPlaybackController", "Second player not bound", 3)
            }
    }

    fun show2(autoHideDelay: Long?) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("MultiPlaybackController", "show() called with: autoHideDelay = \$autoHideDelay", 3)
        }
        hideJob?.cancel(null)
        controlsShown = true
        animateFade()
        updateVisibility()
        // A null delay leaves the controls up until something hides them; with TalkBack on, no
        // timer starts either.
        if (!talkbackEnabled && autoHideDelay != null) {
            hideDelayed2(autoHideDelay)
        }
    }

    fun hide2() {
        if (LoggerHolder.logger != null) {
            TvingLog.d("MultiPlaybackController", "hide() called", 3)
        }
        hideJob?.cancel(null)
        controlsShown = false
        animateFade()
        updateVisibility()
        (binding.textGuide as AppCompatTextView).visibility = View.GONE
    }

    fun hideDelayed2(delay: Long) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("MultiPlaybackController", "hideDelayed() called with: delay = \$delay", 3)
        }
        hideJob?.cancel(null)
        // Only the newest job is kept in hideJob; the previous one is cancelled just above, so
        // repeated calls never leave two jobs held here.
        hideJob = ComposeHelpers.produceInLifecycle(scope, DownloadSuspendLambda(delay, this, null, 2))
    }

    fun setTalkbackEnabled2(enabled: Boolean) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("MultiPlaybackController", "setTalkbackEnabled() called with: enabled = \$enabled", 3)
        }
        talkbackEnabled = enabled
        // Turning TalkBack on stops the pending auto-hide; turning it off while the controls show
        // starts one at 3000 ms, and does nothing when they are hidden.
        if (enabled) {
            hideJob?.cancel(null)
        } else if (controlsShown) {
            hideDelayed2(3000L)
        }
    }

    fun isPlaying(): Boolean {
        var playing1: Boolean? = null
        var playing2: Boolean? = null

        // Playing means loadingState holds true and the state is not ENDED; an unbound player
        // leaves its flag null, so first playing with second unbound still gives true.
        firstPlayer?.let { player ->
            playing1 = player.loadingState.value as Boolean && player.playerStateRef.value != PlayerState.ENDED
        } ?: run {
            if (LoggerHolder.logger != null) TvingLog.w("MultiPlaybackController", "First player not bound", 3)
        }

        secondPlayer?.let { player ->
            playing2 = player.loadingState.value as Boolean && player.playerStateRef.value != PlayerState.ENDED
        } ?: run {
            if (LoggerHolder.logger != null) TvingLog.w("MultiPlaybackController", "Second player not bound", 3)
        }

        return playing1 == true || playing2 == true
    }

    /** Pauses both bound players; an unbound one is logged like in isPlaying. */
    fun pause() {
        firstPlayer?.pause() ?: run {
            if (LoggerHolder.logger != null) TvingLog.w("MultiPlaybackController", "First player not bound", 3)
        }
        secondPlayer?.pause() ?: run {
            if (LoggerHolder.logger != null) TvingLog.w("MultiPlaybackController", "Second player not bound", 3)
        }
    }

    fun updateGuidelines(zeroMargins: Boolean) {
        // With density 2 the margin is 16 px; firstOffset 24 then puts the start and end lines 40
        // px in.
        val margin = ViewUtils.dpToPx((binding.root as ConstraintLayout).context, 8).toInt()
        val gl = binding.barrierBottomSafeLine as Guideline      // bottom - end
        val glConfig = binding.barrierTopSafeLine as Guideline  // top - begin
        val glWsId = binding.barrierEndSafeLine as Guideline // end - end
        val glClient = binding.barrierStartSafeLine as Guideline // start - begin

        if (zeroMargins) {
            glClient.setGuidelineBegin(0)
            glWsId.setGuidelineEnd(0)
            glConfig.setGuidelineBegin(0)
            gl.setGuidelineEnd(0)
        } else {
            glClient.setGuidelineBegin(firstOffset + margin)
            glWsId.setGuidelineEnd(firstOffset + margin)
            glConfig.setGuidelineBegin(secondOffset + margin)
            gl.setGuidelineEnd(secondOffset + margin)
        }
    }
}
