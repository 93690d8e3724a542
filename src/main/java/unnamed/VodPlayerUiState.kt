/*
 * The VOD player screen is either loading or holds its content, playability, episodes, tab and two
 * flags.
 */
package unnamed

sealed interface VodPlayerUiState {
    data object Loading : VodPlayerUiState

    data class Success(
        val content: VodContentInfo,
        val isPlayable: Boolean,
        val episodes: EpisodeListState,
        val tab: VodTab,
        val isDownloadEnabled: Boolean,
        val isFan: Boolean,
    ) : VodPlayerUiState
}
