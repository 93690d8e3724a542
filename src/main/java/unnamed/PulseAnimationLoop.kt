/*
 * Runs an endless float animation picked by type. Each preset snaps the animator to a start value,
 * then repeats a tween to an end value, either restarting or reversing. When loop is false,
 * nothing animates.
 */
package unnamed

class PulseAnimationLoop(private val loop: Boolean, private val animator: AnimatableFloat, private val type: Int) {
    suspend fun run() {
        when (type) {
            0 -> pulse(0.0f, 1500.0f, 1000, EasingCurves.sweep, RepeatBehavior.Restart)
            1 -> pulse(0.75f, 1.25f, 1200, EasingCurves.scale, RepeatBehavior.Reverse)
            2 -> pulse(0.4f, 0.9f, 1200, EasingCurves.fade, RepeatBehavior.Reverse)
            else -> pulse(0.0f, 1.0f, 1000, EasingCurves.sweep, RepeatBehavior.Reverse)
        }
    }

    private suspend inline fun pulse(from: Float, to: Float, duration: Int, easing: EasingCurve, direction: RepeatBehavior) {
        if (loop) {
            this.animator.snapTo(from)
            this.animator.animateTo(to, infiniteRepeatSpec(tweenSpec(duration, easing = easing), direction))
        }
    }
}
