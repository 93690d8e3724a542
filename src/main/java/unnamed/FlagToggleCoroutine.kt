/*
 * Index 0 emits to the refreshing state; every other index, including negatives, emits to muted.
 */
package unnamed

private suspend fun ShortDramaViewModel.flagToggleCoroutine(flagIndex: Int, value: Boolean) {
    when (flagIndex) {
        0 -> isRefreshingState.emit(value)
        else -> isMutedState.emit(value)
    }
}
