/*
 * Draws a white spinner, centred over the full area, only while the view model's buffering guide
 * is non-zero and the player reports that it is buffering.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The overlay over the pager: a spinner while a buffering guide is due and the player buffers. */
@Composable
fun PlayerBottomOverLayScreen(
    player: BasePlayerController,
    screenStateProvider: ScreenStateProvider,
    viewModel: ShortDramaPlayerViewModel,
) {
    val guide by viewModel.bufferingGuide.collectAsState()
    val buffering by player.bufferingState.collectAsState()
    // Both values are collected as state, so a change to either recomposes this. For example,
    // guide 2 with buffering true shows the spinner, and guide 0 hides it whatever the player
    // does.
    if (guide == 0 || !buffering) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.White)
    }
}
