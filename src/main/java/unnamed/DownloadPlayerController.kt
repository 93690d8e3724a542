/*
 * Draws the offline player's overlay: a back arrow and any title lines at the top-left, and two
 * seek buttons in the centre for on-demand content. It observes the ad player's isPlaying state
 * and draws nothing while that is true, so the overlay comes back once an ad stops. Taps call the
 * given player or the back callback directly.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The controller shown over the downloaded (offline) video: back, the titles, and seek back/forward
 * for on-demand content. Nothing shows while the ad player plays an ad.
 */
@Composable
fun DownloadPlayerController(
    controllerViewModel: AuthGateController,
    isLive: Boolean,
    player: BasePlayerController,
    tvingAdPlayer: PlayerConfig2,
    title: String?,
    subTitle: String?,
    screenStateProvider: ScreenStateProvider,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState subscribes for as long as this is composed and recomposes on each change.
    val isAdPlaying by tvingAdPlayer.isPlaying.collectAsState()
    // Returning here skips the whole Box, including the back button, while an ad plays.
    if (isAdPlaying) return
    val textStyle = TextStyle(color = Color.White)
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.align(Alignment.TopStart).padding(16.dp)) {
            BasicText("<", modifier = Modifier.clickable { onBack() }, style = textStyle)
            // A null title or subtitle draws no line for it.
            title?.let { BasicText(it, style = textStyle) }
            subTitle?.let { BasicText(it, style = textStyle) }
        }
        // Live content gets no seek row.
        if (!isLive) {
            Row(modifier = Modifier.align(Alignment.Center)) {
                // The -10 and +10 labels are fixed text. The player's rewind2 and forward2 decide
                // how far playback moves.
                BasicText("-10", modifier = Modifier.clickable { player.rewind2() }.padding(24.dp), style = textStyle)
                BasicText("+10", modifier = Modifier.clickable { player.forward2() }.padding(24.dp), style = textStyle)
            }
        }
    }
}
