/*
 * Syncs a visibility flag with an expanded flag; when expanding from hidden, it first snaps the
 * loader to 0 or 1 under its mutex, then animates the scroll state from the loader's progress.
 */
package unnamed

/**
 * Coroutine action that syncs [visibilityState] with [isExpanded] and, when expanded,
 * animates [animatable] towards [targetValue].
 */
class AnimatedVisibilityAction(
    private val isExpanded: Boolean,
    private val animatable: Loader,
    private val scrollState: LayoutSlot,
    private val targetValue: Int,
    private val threshold: Float,
    private val visibilityState: MutableState<Boolean>
) {
    suspend fun run() {
        if (isExpanded && !visibilityState.value) {
            val previousSlot = animatable.boundSlot
            animatable.prepare()
            val offset = animatable.offset()
            // Both branches test offset < 0, so an offset of -2.0 gives 1.0 and any offset of 0 or
            // more gives 0.0, whether or not a slot was bound.
            val targetVal = if (
                (offset < 0.0f && previousSlot == null) ||
                (previousSlot != null && offset < 0.0f)
            ) 1.0f else 0.0f
            val nextSlot = animatable.boundSlot
            val needsRebind = targetVal != animatable.progress()
            LoaderMutations.mutate(
                animatable.mutex,
                LoaderSnapAction(animatable, nextSlot, targetVal, needsRebind)
            )
        }
        visibilityState.value = isExpanded
        if (isExpanded) {
            // Progress is read after the snap above, so on first expansion the animation starts
            // from the snapped value.
            animateScrollState(
                animatable,
                scrollState,
                targetValue,
                threshold,
                animatable.progress(),
                514
            )
        }
    }
}
