/*
 * Shows the pager position as a centred "n / total" counter that recomposes whenever positionState
 * changes.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The pager's top bar: the page of the episode on screen. */
@Composable
fun ShortsTopBar(viewModel: ShortDramaPlayerViewModel) {
    val position by viewModel.positionState.collectAsState()
    // A negative position draws nothing.
    if (position < 0) return
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
        // The position is zero-based: position 0 with 12 episodes shows "1 / 12".
        Text("${position + 1} / ${viewModel.episodetotalCount}", color = Color.White)
    }
}
