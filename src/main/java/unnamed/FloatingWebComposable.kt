/*
 * Renders one screen from the fragment's purchase view model. It collects uiState and shows a
 * centered spinner until the state is a MovieUiState. Then it lays out a scrolling column of
 * title, grade, category and genre, and any optional messages, followed by a button row whose
 * clicks become view model events.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/**
 * The floating movie screen (FloatingWebFragment's content): the movie its view model loaded, with
 * the play, download and fan buttons sent to the view model as the screen's events; a spinner while
 * it loads.
 */
object FloatingWebComposable {
    @Composable
    fun FloatingWebScreen(fragment: FloatingWebFragment) {
        val viewModel = fragment.purchaseViewModel
        val state by viewModel.uiState.collectAsState()
        // Any state other than MovieUiState counts as not loaded yet.
        val movie = state as? MovieUiState
        if (movie == null) {
            Box(androidx.compose.ui.Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // Returning early leaves the spinner as the only content, so the layout below always
            // has a movie.
            return
        }
        Column(
            androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(movie.title)
            movie.grade?.let { Text(it) }
            val data = movie.data
            // Empty parts are dropped so no stray separator shows. For example, category "Drama"
            // with genre "" gives "Drama", and both empty gives an empty line.
            Text(listOf(data.category, data.genre).filter { it.isNotEmpty() }.joinToString(" · "))
            movie.blockMessage?.let { Text(it) }
            data.noticeTitle?.let { Text(it) }
            data.noticeMessage?.let { Text(it) }
            Row(androidx.compose.ui.Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { viewModel.onEvent(PlayClickEvent) }) { Text(stringResource(R.string.play)) }
                // When downloads are off, the download button is left out entirely rather than
                // disabled.
                if (movie.isDownloadEnabled) {
                    TextButton(onClick = { viewModel.onEvent(DownloadClickEvent) }) { Text(stringResource(R.string.player_action_download_start)) }
                }
                TextButton(onClick = { viewModel.onEvent(FanClickEvent) }) {
                    // The label flips with isFan, but the same FanClickEvent is sent either way.
                    Text(stringResource(if (movie.isFan) R.string.history_watch_action_interest_remove else R.string.history_watch_action_interest))
                }
            }
        }
    }
}
