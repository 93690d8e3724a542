/*
 * Runs a suspending step for a shorts list position, chosen by kind. Kind 0 records a new current
 * position and, near the end of a search result, asks the view model to run the query again. Any
 * other kind only sends the position to the scroll events flow.
 */
package unnamed

class CollectSuspendLambda2(
    val viewModel: ShortsViewModel,
    val position: Int,
    val kind: Int,
) {

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val searchQuery = viewModel.searchQuery
                val currentPosition = viewModel.currentPosition
                val playlistItems = viewModel.playlistItems
                // With no items loaded, the position is neither stored nor used to load more.
                if ((playlistItems.value as List<*>).isEmpty()) return
                // If the position is unchanged, nothing is emitted, so the same position never
                // triggers a reload twice.
                if ((currentPosition.value as Number).toInt() == position) return
                currentPosition.emit(Integer.valueOf(position))
                // Position is within the last three items of a non-empty result for a non-empty query
                if ((searchQuery.value as CharSequence).length > 0 && !(playlistItems.value as Collection<*>).isEmpty()) {
                    val size = (playlistItems.value as List<*>).size - 3
                    // Example: with 10 items, size is 7, so positions 7, 8 and 9 rerun the current
                    // query and position 6 does not.
                    if (position >= size) {
                        viewModel.onQueryChanged(searchQuery.value as String)
                        return
                    }
                }
                return
            }
            else -> {
                val scrollEvents = viewModel.scrollEvents
                scrollEvents.emit(Integer.valueOf(position))
            }
        }
    }
}
