/*
 * Draws the prerelease player from three state flows: visibility comes from the host view model,
 * and the season and episode text comes from the player view model. A change in any of them
 * recomposes the screen.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The prerelease player's screen: the player area on black while the host shows it, with the
 * season and episode lines of the content at its bottom.
 */
@Composable
fun PrereleasePlayerScreen(playerViewModel: PlayerViewModel, hostViewModel: PlayerDetailViewModel) {
    // Only the host view model decides visibility; when it is false the black box stays empty.
    val visible by hostViewModel.isPlayerVisible.collectAsState()
    val seasonInfo by playerViewModel.seasonInfoState.collectAsState()
    val episodeInfo by playerViewModel.episodeInfoState.collectAsState()
    // The black box always fills the screen, even while the text is hidden.
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (visible) {
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                // Null or empty lines are skipped, so a missing season leaves only the episode
                // line at the bottom.
                seasonInfo?.takeIf { it.isNotEmpty() }?.let { Text(it, color = Color.White, fontSize = 14.sp) }
                episodeInfo?.takeIf { it.isNotEmpty() }?.let { Text(it, color = Color.White, fontSize = 14.sp) }
            }
        }
    }
}
