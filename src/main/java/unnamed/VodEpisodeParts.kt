// The types and small composables VodEpisodeComposables.kt's episode screen names: its list state and events, the
// player state it reads, the tab bar, the clip and shorts grid cells, and the download button's look.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ralromex.vod.detail.model.EpisodesViewListData
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.ImmutableList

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
    data class ShortsClick(val item: ShortsItem, val index: Int, val items: ImmutableList<ShortsItem>) : EpisodeListEvent
    data object LoadMoreShorts : EpisodeListEvent
}

/** How the player above the episode list is shown. */
enum class VodPlayerMode { NORMAL, FULLSCREEN, PIP }

/** What the episode list reads of the player: whether downloads are offered, its mode, and whether free badges are hidden. */
data class VodEpisodePlayerState(
    val isDownloadEnabled: Boolean = false,
    val mode: VodPlayerMode = VodPlayerMode.NORMAL,
    val hideFreeBadge: Boolean = false,
)

/** The episode list's nested scroll link: the list takes its own scroll and passes the rest on unchanged. */
class EpisodeNestedScrollConnection : NestedScrollConnection

/** Reports the tab whose rows are being composed, so the list can record its scroll position and follow the tab. */
class EpisodeScrollObserver(private val onVisibleTabChange: (VodTab) -> Unit) {
    fun onItemVisible(tab: VodTab) = onVisibleTabChange(tab)
}

/** The download button's look: the ring's alpha, whether the progress ring shows, and the icon. */
data class DownloadVisual(val alpha: Float, val showProgress: Boolean, val iconRes: Int)

/** The episode screen's tab labels, by tab. */
private fun VodTab.label(): String = when (this) {
    VodTab.EPISODES -> "회차"
    VodTab.RECOMMEND -> "추천"
    VodTab.CLIP -> "클립"
    VodTab.SHORTS -> "쇼츠"
}

/** The episode screen's tabs: episodes always, clips and shorts when enabled; the open tab is bold and underlined. */
@Composable
fun EpisodeTabBar(tab: VodTab, onTabClick: (VodTab) -> Unit, isClipEnabled: Boolean, isShortsEnabled: Boolean) {
    val colors = LocalAppColors.current
    val tabs = VodTab.entries.filter {
        when (it) {
            VodTab.CLIP -> isClipEnabled
            VodTab.SHORTS -> isShortsEnabled
            VodTab.RECOMMEND -> it == tab
            VodTab.EPISODES -> true
        }
    }
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        tabs.forEach { item ->
            val selected = item == tab
            Column(
                Modifier.clickable { onTabClick(item) }.padding(end = 20.dp, top = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    item.label(),
                    color = if (selected) colors.textPrimary else colors.textSecondary,
                    fontSize = 15.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                )
                Spacer(Modifier.height(8.dp))
                Box(Modifier.height(2.dp).fillMaxWidth().background(if (selected) colors.textPrimary else colors.background))
            }
        }
    }
}

/** One clip of the clip grid: a 16:9 thumbnail with its play time, then the title. */
@Composable
fun ClipGridItem(clip: ClipUi, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(3.dp))) {
            AsyncImage(
                model = clip.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            val seconds = clip.totalPlayTime ?: 0
            if (seconds > 0) {
                val time = seconds.toDuration(DurationUnit.SECONDS).toComponents { minutes, secs, _ ->
                    String.format(Locale.KOREA, "%02d:%02d", minutes, secs)
                }
                Text(
                    time,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp)
                        .background(colors.dimOverlay, RoundedCornerShape(2.dp)).padding(horizontal = 3.dp),
                    color = colors.textPrimary,
                    fontSize = 11.sp,
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(clip.title, color = colors.textPrimary, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** One short of the shorts grid: a 9:16 image with its title. */
@Composable
fun ShortsGridItem(item: ShortsItem, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(9f / 16f).clip(RoundedCornerShape(3.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(6.dp))
        Text(item.title, color = colors.textPrimary, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** A run time as the player screens write it (seconds under a minute, else rounded minutes): CommonHelpers.formatDuration. */
@Composable
fun formatDuration(duration: Duration): String = CommonHelpers.formatDuration(duration, currentComposer)
