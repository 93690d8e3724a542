/*
 * Gives each screen interaction its own case, so one handler can branch on the type. Payload cases
 * carry the tab, row, sort or index the handler needs, and the three data object cases carry
 * nothing.
 */
package unnamed

import androidx.compose.ui.draw.clip
import com.ralromex.vod.detail.model.EpisodesViewListData
import kotlinx.collections.immutable.ImmutableList

/** What the episode screen sends up: clicks on its rows, tabs, sort and continue-play controls, and its load-more requests. */
sealed interface EpisodeListEvent {
    data class TabScrolled(val tab: VodTab) : EpisodeListEvent
    data class EpisodeClick(val episode: EpisodesViewListData) : EpisodeListEvent
    data class DownloadClick(val episode: EpisodesViewListData) : EpisodeListEvent
    data object SeasonSelectorClick : EpisodeListEvent
    data class SortClick(val contentCode: String, val isSortDesc: Boolean) : EpisodeListEvent
    data class ContinuePlayToggle(val isContinuePlay: Boolean) : EpisodeListEvent
    data class LoadMoreEpisodes(val tab: VodTab) : EpisodeListEvent
    data class ClipClick(val clip: ClipUi, val index: Int) : EpisodeListEvent
    data object LoadMoreClips : EpisodeListEvent
    /**
     * Carries the full shorts list along with the tapped item and its index.
     */
    data class ShortsClick(val item: ShortsItem, val index: Int, val items: ImmutableList<ShortsItem>) : EpisodeListEvent
    data object LoadMoreShorts : EpisodeListEvent
}
