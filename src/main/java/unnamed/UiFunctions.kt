/*
 * Composes the episode sheet as a Column, with the program title above a lazy list of episode
 * titles. Tapping a title passes that episode element to onSelect.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

object UiFunctions {
    /** The episode sheet: the program title over the list of episodes; a tap on one hands it to [onSelect]. */
    @JvmStatic
    fun episodeSheet(
        mediaCode: String,
        currentEpisodeCode: String,
        programTitle: String,
        programImageUrl: String,
        selectedSeasonIndex: Int,
        totalCount: Int,
        loadState: Any?,
        episodes: List<*>,
        seasons: List<*>,
        seasonNames: List<*>,
        sortOptions: List<*>,
        onSelect: Function1<Any?, Unit>,
        fetchPrev: Function0<Unit>,
        fetchNext: Function0<Unit>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        restartGroup(-1101525186, composer, changed) {
            Column(modifier) {
                Text(programTitle)
                // LazyColumn composes only the rows that are on screen, so a long episode list is
                // not laid out all at once.
                LazyColumn {
                    // Each element is cast to ShortsItem, so a list that holds any other type
                    // throws ClassCastException when that row is composed.
                    items(episodes) { episode ->
                        Text((episode as ShortsItem).title, Modifier.clickable { onSelect(episode) })
                    }
                }
            }
        }
    }
}
