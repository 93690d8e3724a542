/*
 * Lays the detail out as one full-size column, top to bottom: an optional row of season buttons, a
 * loading bar, an episode list that fills the height left over, and any dialog content.
 * Highlighting an episode and making it tappable are separate rules. A row is highlighted when its
 * code matches. It can be tapped only when isPlayable is set and the episode has a code.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The large-screen episode detail (EpisodeDetailContentLambda kind 0), in the calling form of the compiled code:
 * the season chips, then the episodes of [page] in order ([isReverse] flips them), the selected one
 * ([selectedCode] / [episodeCode]) marked; a tap on an episode hands its code to [onAddWatchClick],
 * a season chip asks [onEvent] for that season's episodes; [dialogContent] follows the list.
 */
fun VodDetailContent(
    pageRenderer: VodTab,
    onAddWatchClick: Function1<Any?, Any?>,
    selectedCode: String,
    episodeCode: String,
    episodes: ImmutableList<com.ralromex.vod.detail.model.EpisodesViewListData>,
    seasons: ImmutableList<SeasonItem>,
    page: Int,
    hasNext: Boolean,
    isReverse: Boolean,
    isLoading: Boolean,
    isContinuePlayEnabled: Boolean,
    isPlayable: Boolean,
    continuePlay: Boolean,
    watchPageUiState: Any?,
    categoryKeys: ImmutableList<String>,
    changedCountries: ImmutableList<String>,
    playbackProgress: ImmutableList<String>,
    onEvent: Function1<Any?, Any?>,
    modifier: Modifier?,
    dialogContent: ComposableLambda?,
    composer: Composer,
    changed: Int,
) = restartGroup(-1534981215, composer, changed) {
    // The caller's modifier is stretched to fill the space given, or a plain one is used when the
    // modifier is null.
    androidx.compose.foundation.layout.Column((modifier ?: Modifier).fillMaxSize()) {
        // With no seasons the button row is left out entirely.
        if (seasons.isNotEmpty()) {
            androidx.compose.foundation.layout.Row(Modifier.padding(horizontal = 16.dp)) {
                for (season in seasons) {
                    // Each button sends the season code in both code slots, plus its name or an
                    // empty name. A selected season draws its label in the theme's primary colour.
                    androidx.compose.material3.TextButton(onClick = {
                        onEvent(LoadEpisodeWithTypeAction(season.code, season.code, season.name.orEmpty()))
                    }) { Text(season.name ?: season.code, color = if (season.isSelected) colorsPrimary() else androidx.compose.ui.graphics.Color.Unspecified) }
                }
            }
        }
        // The bar sits above the list and does not replace it, so the episodes already shown stay
        // visible while loading.
        if (isLoading) androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())
        // Reversing builds a new list: episodes 1, 2, 3 show as rows 3, 2, 1.
        val ordered = if (isReverse) episodes.reversed() else episodes
        // Weight 1 gives the list only the height left after the buttons and bar, so content after
        // it still gets room.
        LazyColumn(Modifier.weight(1f)) {
            items(ordered) { episode ->
                val code = episode.episode?.code
                // An entry without an episode code is neither tappable nor highlighted. One whose
                // code equals either episodeCode or selectedCode gets the surface-variant
                // background.
                androidx.compose.foundation.layout.Column(
                    Modifier.fillMaxWidth()
                        .clickable(enabled = isPlayable && code != null) { onAddWatchClick(code) }
                        .background(if (code != null && (code == episodeCode || code == selectedCode)) colorsSelected() else androidx.compose.ui.graphics.Color.Transparent)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    // Title, description, then air date and runtime, stacked in that order.
                    EpisodeTitle(episode)
                    EpisodeDescription(episode)
                    EpisodeAirDateAndRuntime(episode)
                }
            }
        }
        // Drawn last in the column, below the list, with the composer current at this point.
        dialogContent?.invoke(currentComposer, 0)
    }
}

/**
 * Read from the Material theme, so it follows the active colour scheme.
 */
@androidx.compose.runtime.Composable
private fun colorsPrimary() = androidx.compose.material3.MaterialTheme.colorScheme.primary

/**
 * Also taken from the active Material colour scheme.
 */
@androidx.compose.runtime.Composable
private fun colorsSelected() = androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant
