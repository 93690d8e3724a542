/*
 * Watches the view model's next playlist and draws nothing while it is null. Once a next playlist
 * exists, it draws a black full-screen box with a centred continue button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import net.cj.cjhv.gs.tving.R

/** After the last episode: offers the next drama, whose first episode [onPlay] loads. */
@Composable
internal fun EndPlayScreen(
    viewModel: ShortDramaPlayerViewModel,
    player: BasePlayerController,
    screenStateProvider: ScreenStateProvider,
    subtitleManager: SubtitleManager,
    onPlay: (Pair<Long, ShortDramaPlaylist?>) -> Unit,
) {
    val next by viewModel.nextPlaylist.collectAsState()
    // Returning early leaves the screen blank; the button appears when nextPlaylist later emits a
    // non-null value.
    val playlist = next ?: return
    Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        // The player is paused first, and then onPlay gets the pair (playlist.id, playlist), for
        // example (42, playlist).
        TextButton(onClick = { player.pause(); onPlay(playlist.id to playlist) }) {
            // The label comes from the live_preview_play_continue string, in white text on the
            // black background.
            Text(stringResource(R.string.live_preview_play_continue), color = Color.White)
        }
    }
}
