/*
 * Variant 0 returns the zoom state itself. Any other variant resets it: animation and tracking
 * stop, all four edges are hidden, and offset, scale, size, time and alpha go back to defaults.
 */
package unnamed

class ResetStateLambda(
    private val state: ZoomState,
    private val variant: Int,
) : () -> Any {

    override fun invoke(): Any {
        if (variant == 0) {
            return state
        }
        state.isAnimating.value = false
        state.setTracking(false)
        val edges = state.edges
        edges.startVisible.value = false
        edges.topVisible.value = false
        edges.endVisible.value = false
        edges.bottomVisible.value = false
        state.offset = Color2.defaultValue
        state.scale = 1.0f
        state.maxScale = 1.0f
        val animation = state.animation
        // A running animation has its job cancelled and its step reset to zero; with none, only
        // the field resets run.
        if (animation != null) {
            JobHelpers.cancel(animation.job, null)
            animation.step = 0
        }
        state.size = PackedOffset.zero
        state.lastTime = 0L
        state.alpha = 1.0f
        return Unit
    }
}
