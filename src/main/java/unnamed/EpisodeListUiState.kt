package unnamed

import androidx.compose.ui.draw.clip
import com.ralromex.vod.detail.model.EpisodesViewListData
import kotlinx.collections.immutable.ImmutableList

// The types and small composables VodEpisodeComposables.kt's episode screen names: its list state and events, the
// player state it reads, the tab bar, the clip and shorts grid cells, and the download button's look.

/** The episode screen's list: the loaded episodes, the season's download flag, the chosen episode and the open tab. */
data class EpisodeListUiState(
    val content: Content,
    val seasonState: SeasonState,
    val optionState: OptionState,
    val tab: VodTab,
) {
    data class Content(val episodes: ImmutableList<EpisodesViewListData>)

    data class SeasonState(val isDownloadable: Boolean)

    data class OptionState(val selectedEpisodeCode: String?)
}
