/*
 * Maps gestures on a player card to MultiPlayerFragment actions for the player whose tag this
 * listener holds. A double tap or long press makes that player the active one. A single tap pauses
 * playback or shows the controls.
 */
package unnamed

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent

class CardGestureListener(val owner: MultiPlayerFragment, val tag: String) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        owner.activatedPlayerTag = tag
        owner.activatePlayer(tag, true)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        owner.activatedPlayerTag = tag
        val activated = owner.activatePlayer(tag, true)
        // Animation and haptic feedback happen only when activatePlayer reports success.
        if (activated) {
            // The card is found by matching each container's view tag to this listener's tag. If
            // neither container matches, nothing runs.
            val card =
                listOf(owner.binding.containerFirst, owner.binding.containerSecond).firstOrNull { it.tag as? String == tag }
            card?.let {
                it.startAnimation(owner.scaleAnimation)
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        with(owner.playbackController) {
            if (isPlaying()) {
                pause()
            } else if (owner.isAccessibilityActive) {
                // With accessibility active, show2 gets null instead of the 3000 ms value used
                // otherwise.
                show2(null)
            } else {
                show2(3000L)
            }
        }
        return true
    }
}
