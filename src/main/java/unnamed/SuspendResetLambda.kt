/*
 * Moves an EntryViewModel back to a position: resetScrollPosition animates to item 0, while
 * resetState jumps to an item at zero offset and then forces a remeasure.
 */
package unnamed

/**
 * Suspend lambdas that reset the scroll position
 */
private class SuspendResetLambda(
    private val state: EntryViewModel
) {

    suspend fun resetScrollPosition() {
        state.animateTo(0)
    }

    suspend fun resetState(index: Int) {
        val scrollPosition = state.scrollPosition
        // Animator data is kept when the list already sits at that index with offset 0.
        if (scrollPosition.index != index || scrollPosition.scrollOffset != 0) {
            val itemAnimator = state.itemAnimator
            itemAnimator.clear()
            itemAnimator.keyIndexMap = null
            itemAnimator.firstVisibleIndex = -1
        }
        scrollPosition.update(index, 0)
        scrollPosition.lastKnownKey = null
        state.remeasurement?.forceRemeasure()
    }
}
