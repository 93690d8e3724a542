// The VOD player screen's state as VodPlayerViewModel builds it: loading, or the loaded content with its episode list.
package unnamed

import com.ralromex.vod.detail.model.EpisodesViewListData

enum class VodTab { EPISODES, RECOMMEND, CLIP, SHORTS }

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

/** The VOD header's download button: shown when the loaded content allows downloads and the download is offered for it. */
data class DownloadButtonState(val isVisible: Boolean, val contentType: String?) {
    companion object {
        fun from(state: VodPlayerUiState, isOffline: Boolean, contentType: String?) =
            DownloadButtonState(state is VodPlayerUiState.Success && state.isDownloadEnabled && isOffline, contentType)
    }
}

/** The VOD player's episode source: a program's episodes page by page, and whether a program may play. */
interface VodEpisodeRepository {
    suspend fun getPlayableInfo(programCode: String): Result<PlayableInfo>
    suspend fun getEpisodes(pageNo: Int, pageSize: Int, programCode: String, order: String): Result<VodEpisodePage>
}

data class PlayableInfo(val isPlayable: Boolean)

/** One page of a program's episodes and whether another page follows. */
data class VodEpisodePage(val items: List<VodEpisodeItem>, val hasNext: Boolean)

data class VodEpisodeItem(
    val id: String?,
    val type: String?,
    val vod: Channel?,
    val episode: Episode?,
    val program: Program2?,
    val badge: String,
)
