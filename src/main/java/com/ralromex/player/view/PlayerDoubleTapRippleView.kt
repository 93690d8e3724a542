/*
 * Double-tap seek overlay for the player. The first qualifying double tap turns on seek mode. Each
 * later tap on the left or right zone shows the rewind or forward bubble with a ripple, raises a
 * running total in steps of 10, and moves the toolbar controller's seekbar progress by 10. The
 * view is its own Runnable on a main-thread Handler, and every tap reposts it, so seek mode ends
 * 650 ms after the last tap by hiding the bottom progress and clearing the total. A tap outside
 * both zones ends seek mode at once, and the ripple's end hides both bubbles.
 */
package com.ralromex.player.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.ralromex.player.R
import com.ralromex.player.toolbar.PlayerToolbarController
import com.ralromex.player.data.PlayerData
import databinding.PlayerDoubleTapRippleBinding
import playerevents.PlayerEvents
import eventsender.PlayerEventSender

internal class PlayerDoubleTapRippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRippleFrameLayout(context, attrs, defStyleAttr), GestureDetector.OnDoubleTapListener, Runnable {
    private val binding = PlayerDoubleTapRippleBinding.inflate(LayoutInflater.from(context), this, true)

    private var rewindAnimation: AnimationDrawable? = null
    private var forwardAnimation: AnimationDrawable? = null
    /**
     * Master gate: while this is false, double taps and seek touches are ignored.
     */
    private var active = false

    private var toolbarController: PlayerToolbarController? = null
    /**
     * This must be assigned before a double tap reaches ACTION_UP, or the lateinit access throws.
     */
    lateinit var sendEvent: PlayerEventSender

    /**
     * seekActive marks the window in which further taps keep seeking. accumulatedSeekSec is the
     * running total shown in the bubble text.
     */
    private var seekActive = false
    private var accumulatedSeekSec = 0

    /**
     * The same Rect is reused for every hit test, so taps do not allocate one.
     */
    private val hitRect = Rect()

    private val handler = Handler(Looper.getMainLooper())

    companion object {
        // Idle window after the last tap before run() ends seek mode.
        private const val SEEK_TIMER_DELAY_MILLIS = 650L
    }

    init {
        // This runs when the ripple finishes and is also called directly by handleSeekTap when no
        // seek is possible. It must therefore hide both bubbles and undo the MINIVIEW padding.
        binding.rippleView.onRippleAnimationEnd = {
            forwardAnimation?.stop()
            rewindAnimation?.stop()

            binding.rewindLayout.run {
                visibility = INVISIBLE
                setPadding(0, 0, 0, 0)
            }

            binding.forwardLayout.run {
                visibility = INVISIBLE
                setPadding(0, 0, 0, 0)
            }
            toolbarController?.hideToolbarImmediately(false)
        }

        // Each drawable is set as the image of its icon, so starting or stopping the drawable
        // animates the icon in place.
        rewindAnimation = ContextCompat.getDrawable(context, com.ralromex.player.R.drawable.player_rewind_animation) as AnimationDrawable
        forwardAnimation = ContextCompat.getDrawable(context, com.ralromex.player.R.drawable.player_forward_animation) as AnimationDrawable

        binding.ivRewind.setImageDrawable(rewindAnimation)
        binding.ivForward.setImageDrawable(forwardAnimation)
    }

    fun setToolbarController(toolbarController: PlayerToolbarController?) {
        this.toolbarController = toolbarController
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isRippleVisible(): Boolean {
        // This stays true during the post-tap window even after the ripple has ended, so single
        // taps stay consumed until the timer fires.
        return seekActive || binding.rippleView.visibility == VISIBLE
    }

    /**
     * Reading this getter changes accumulatedSeekSec. In time-shift it adds 10 while progress + 10
     * is below progressMax, and otherwise returns 0 and leaves the total alone. Outside time-shift
     * it checks remaining = progressMax - progress: 30 adds 10, 5 sets the total to 10, and 0
     * returns 0. It returns 0 when there is no toolbar controller.
     */
    private val forwardSec: Int
        get() = toolbarController?.run {
            if (isTimeShift) {
                if (progress + 10 < progressMax) {
                    accumulatedSeekSec += 10
                    accumulatedSeekSec
                } else {
                    0
                }
            } else {
                (progressMax - progress).let {
                    if (it > 0) {
                        if (it >= 10) {
                            accumulatedSeekSec += 10
                        } else {
                            accumulatedSeekSec = 10
                        }

                        accumulatedSeekSec
                    } else {
                        0
                    }
                }
            }
        }?:0

    /**
     * Mirror of forwardSec, measured against the start. In time-shift it adds 10 only while
     * progress - 10 stays above 0. Otherwise progress 25 adds 10, progress 4 sets the total to 10,
     * and progress 0 returns 0. Each read also changes accumulatedSeekSec.
     */
    private val rewindSec: Int
        get() = toolbarController?.run {
            if (isTimeShift) {
                if (progress - 10 > 0) {
                    accumulatedSeekSec += 10
                    accumulatedSeekSec
                } else {
                    0
                }
            } else {
                if (progress > 0) {
                    if (progress >= 10) {
                        accumulatedSeekSec += 10
                    } else {
                        accumulatedSeekSec = 10
                    }

                    accumulatedSeekSec
                } else {
                    0
                }
            }
        }?:0

    private var wasPlaying = true

    /**
     * Cancels the pending timer and clears the seek state, but unlike run() it does not call
     * hideBottomProgress.
     */
    private fun stopSeekTimer() {
        handler.removeCallbacks(this)
        resetSeekState()
    }

    // 1: forward area, 0: rewind area, -1: outside both
    private fun hitTestZone(x: Float, y: Float): Int =
        when {
            // Forward is tested first, so a point inside both rects counts as forward.
            binding.forwardLayout.run {
                getHitRect(hitRect)
                hitRect.contains(x.toInt(), y.toInt())
            } -> 1
            binding.rewindLayout.run {
                getHitRect(hitRect)
                hitRect.contains(x.toInt(), y.toInt())
            } -> 0
            else -> -1
        }

    private fun resetSeekState() {
        seekActive = false
        accumulatedSeekSec = 0
    }

    private fun startSeek() {
        seekActive = true
        // Removing before posting restarts the 650 ms window on every tap instead of stacking
        // callbacks.
        handler.removeCallbacks(this)
        handler.postDelayed(this, SEEK_TIMER_DELAY_MILLIS)
    }

    /**
     * Timer callback on the main thread, reached when the seek window expires with no further
     * taps.
     */
    override fun run() {
        toolbarController?.hideBottomProgress()
        resetSeekState()
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = isRippleVisible()

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (!active) return false

        val toolbarController = toolbarController ?: return false

        // Seek mode starts only when the toolbar is not locked and either the content is
        // time-shift, or isPlayerFinished is true while the layout's isPlayerFinishedFragment is
        // not true. A null playerLayout counts as not a finished fragment. This only opens the
        // window; the first seek happens on ACTION_UP in onDoubleTapEvent.
        return if (!toolbarController.isLocked &&
            (toolbarController.isTimeShift ||
             (toolbarController.isPlayerFinished && !toolbarController.playerLayout?.isPlayerFinishedFragment.let { it?:false }))) {
            startSeek()
            true
        } else {
            false
        }
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        if (!active || !seekActive) return false

        // Only the lift of the second tap is handled, so one double tap seeks once and not on
        // every down or move event.
        if (e.actionMasked == MotionEvent.ACTION_UP) {
            sendEvent(PlayerEvents.Gesture.DOUBLE_TAP)
            handleSeekTap(e.x, e.y)
            return true
        }
        return false
    }

    /**
     * Single taps that arrive during the seek window extend it and seek again without needing
     * another double tap.
     */
    fun onSeekTouch(e: MotionEvent): Boolean {
        if (!active || !seekActive) return false
        startSeek()
        handleSeekTap(e.x, e.y)
        return true
    }

    private fun hideControlsForSeek() {
        val toolbarController = toolbarController ?: return
        toolbarController.playerLayout?.let { playerLayout ->
            if (playerLayout.isControlsVisible()) {
                playerLayout.hideTopControls(true)
                playerLayout.hideBottomControls(true)
            }
        }
        // Called with shouldTogglePlaying = false each time a side's bubble first appears.
        toolbarController.onPlayButtonClick2(shouldTogglePlaying = false)
    }

    private fun handleSeekTap(x: Float, y: Float) {
        if (!seekActive) return

        // The zone 0 and zone 1 branches are symmetric. The first tap on a side, or a switch of
        // sides, resets the total to 0, so counting for that direction restarts at 10.
        when (hitTestZone(x, y)) {
            0 -> {
                binding.forwardLayout.visibility = INVISIBLE
                if (binding.rewindLayout.visibility != VISIBLE) {
                    binding.rewindLayout.visibility = VISIBLE
                    if (toolbarController?.currentUiType == PlayerData.UI_TYPE.MINIVIEW) {
                        // In MINIVIEW the bubble is padded by the ripple circle margin, on the
                        // right side for rewind and on the left side for forward.
                        binding.rewindLayout.setPadding(0, 0, binding.rippleView.mCircleMargin, 0)
                    } else {
                        binding.rewindLayout.setPadding(0, 0, 0, 0)
                    }
                    accumulatedSeekSec = 0
                    toolbarController?.run {
                        wasPlaying = isBottomAnimating
                        hideToolbarImmediately(true)
                        hideControlsForSeek()
                    }
                }

                // Read exactly once, because each access of the getter adds to the total.
                val sec = rewindSec

                if (sec > 0) {
                    binding.tvRewind.text = resources.getString(R.string.player_double_rewind, sec)
                    rewindAnimation?.start()
                    binding.rippleView.startRipple(x, y)
                    toolbarController?.let {
                        // The seekbar moves by a fixed 10 per tap, and the total above is only the
                        // displayed sum.
                        it.seekbarProgress = it.seekbarProgress - 10
                    }
                } else {
                    // With nothing to rewind, the end callback runs at once to hide the bubbles,
                    // while seek mode and its timer stay as they are.
                    binding.rippleView.onRippleAnimationEnd()
                }
            }
            1 ->  {
                binding.rewindLayout.visibility = INVISIBLE
                if (binding.forwardLayout.visibility != VISIBLE) {
                    binding.forwardLayout.visibility = VISIBLE
                    if (toolbarController?.currentUiType == PlayerData.UI_TYPE.MINIVIEW) {
                        binding.forwardLayout.setPadding(binding.rippleView.mCircleMargin, 0, 0, 0)
                    } else {
                        binding.forwardLayout.setPadding(0, 0, 0, 0)
                    }
                    accumulatedSeekSec = 0
                    toolbarController?.run {
                        wasPlaying = isBottomAnimating
                        hideToolbarImmediately(true)
                        hideControlsForSeek()
                    }
                }

                val sec = forwardSec

                if (sec > 0) {
                    binding.tvForward.text = resources.getString(R.string.player_double_forward, sec)
                    forwardAnimation?.start()
                    binding.rippleView.startRipple(x, y)

                    toolbarController?.let {
                        // Same fixed step of 10 as rewind, in the other direction.
                        it.seekbarProgress = it.seekbarProgress + 10
                    }
                } else {
                    binding.rippleView.onRippleAnimationEnd()
                }
            }

            else -> {
                // A tap outside both zones ends seek mode at once and jumps the ripple circle
                // animation to its end.
                stopSeekTimer()
                binding.rippleView.circleAnimator.end()
            }
        }
    }
}
