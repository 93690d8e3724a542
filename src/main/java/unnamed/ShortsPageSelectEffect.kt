/*
 * Moves the shorts player to targetIndex. It stops early for -1, an empty playlist, the same index
 * or an index past the end. Otherwise it restarts timing and refresh, and records the previous
 * item as watched when it has a group. It emits event content when the new item has no group, then
 * publishes the new index.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ShortsPageSelectEffect(
    private val targetIndex: Int,
    private val viewModel: ShortsViewModel
) {

    suspend operator fun invoke() {
        if (targetIndex == -1) return
        if (viewModel.playlistItems.value.isEmpty()) return

        val prevIndex = viewModel.currentIndex.value
        if (prevIndex == targetIndex) return

        // For example, targetIndex 5 with four items gives null here, so nothing is emitted.
        val selectedContiItem = viewModel.playlistItems.value.getOrNull(targetIndex) ?: return
        viewModel.totalDuration.emit(System.currentTimeMillis())
        viewModel.restartRefresh()


        if (prevIndex >= 0) {
            viewModel.playlistItems.value.getOrNull(viewModel.currentIndex.value)?.group?.value?.takeIf { it.isNotEmpty() }?.let {
                // The index is taken before the new selection is emitted below
                val watchedIndex = viewModel.currentIndex.value
                viewModel.viewModelScope.launch { viewModel.updateWatchedShorts(watchedIndex) }
            }
        }


        if (selectedContiItem.group.value.isEmpty()) {

            // The thumbnail and share URLs are passed only while isLoading is set, and are null
            // otherwise.
            viewModel.selectedPlaylist.emit(
                ScrollModifiers.createEventContent(
                    singleShortsItem = selectedContiItem,
                    selectedIndex = targetIndex,
                    shortsId = viewModel.shortsId,
                    pageTitle = viewModel.title,
                    shortsUrl = if (viewModel.isLoading) viewModel.thumbnailUrl else null,
                    shareUrl = if (viewModel.isLoading) viewModel.shareUrl else null
                )
            )
        }

        viewModel.currentIndex.emit(targetIndex)



        // onIndexChanged runs only while currentPosition is unset, that is, -1.
        if (viewModel.currentPosition.value == -1) {
            viewModel.onIndexChanged(targetIndex)
        }
    }
}
