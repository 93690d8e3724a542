/*
 * Animates a float value down to zero across frames, passing each frame's change to a callback.
 * Every frame restarts the spec from the current value and the last velocity, using the time since
 * the previous frame as play time. This per-run state is reset when a run ends, so runs must not
 * overlap.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.roundToLong

class AnimatableFloat(animationSpec: AnimationSpec<Float>) {
    val vectorizedSpec: VectorizedAnimationSpec<AnimationVector1D> = animationSpec.vectorize(Float.VectorConverter)
    /**
     * Long.MIN_VALUE marks that no frame has been seen yet; the first frame stores its own time,
     * so its play time is zero.
     */
    var lastFrameTime = Long.MIN_VALUE
    var lastVelocity = ZeroVector
    var isRunning = false
    var value = 0f

    suspend fun animateToZero(
        beforeFrame: (Float) -> Unit,
        afterFrame: () -> Unit
    ) {
        // Throws IllegalStateException on overlap; this check sits outside the try, so a rejected
        // call leaves the running state alone.
        check(!isRunning) { "animateToZero called while previous animation is running" }
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        isRunning = true
        try {
            while (abs(value) >= 0.01f) {
                withFrameNanos { frameTimeNanos ->
                    if (lastFrameTime == Long.MIN_VALUE) {
                        lastFrameTime = frameTimeNanos
                    }
                    val current = AnimationVector1D(value)
                    // A zero scale means animations are disabled, so jump to the end of the spec.
                    val playTimeNanos = if (durationScale == 0f) {
                        vectorizedSpec.getDurationNanos(current, ZeroVector, lastVelocity)
                    } else {
                        ((frameTimeNanos - lastFrameTime) / durationScale).roundToLong()
                    }
                    // Play time is the frame gap divided by the scale, so scale 2 turns a
                    // 16,000,000 ns gap into 8,000,000 ns and slows the animation.
                    val newValue = vectorizedSpec.getValueFromNanos(playTimeNanos, current, ZeroVector, lastVelocity).value
                    lastVelocity = vectorizedSpec.getVelocityFromNanos(playTimeNanos, current, ZeroVector, lastVelocity)
                    lastFrameTime = frameTimeNanos
                    // Delta is the old value minus the new one, so a value going from 10 to 7
                    // reports 3.
                    val delta = value - newValue
                    value = newValue
                    beforeFrame(delta)
                }
                afterFrame.invoke()
                if (durationScale == 0f) {
                    break
                }
            }

            // Consume whatever is left below the threshold in one last frame.
            if (abs(value) != 0f) {
                withFrameNanos {
                    val remaining = value
                    value = 0f
                    beforeFrame(remaining)
                }
                afterFrame.invoke()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            lastVelocity = ZeroVector
            isRunning = false
        }
    }

    companion object {
        @JvmField
        val ZeroVector = AnimationVector1D(0f)
    }
}
