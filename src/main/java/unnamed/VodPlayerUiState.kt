// The VOD player screen's state as VodPlayerViewModel builds it: loading, or the loaded content with its episode list.
package unnamed

import com.ralromex.vod.detail.model.EpisodesViewListData

enum class VodTab { EPISODES, CLIP, SHORTS }

data class EpisodeListState(
    val selectedCode: String,
    val episodes: List<EpisodesViewListData>,
    val seasons: List<SeasonItem>,
    val page: Int,
    val hasNext: Boolean,
    val isReverse: Boolean,
    val isLoading: Boolean,
    val order: Any?,
)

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
