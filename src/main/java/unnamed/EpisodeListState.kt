/*
 * Holds an episode list's state: selected code, loaded episodes, seasons, page position, paging,
 * direction and loading flags.
 */
package unnamed

import com.ralromex.vod.detail.model.EpisodesViewListData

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
