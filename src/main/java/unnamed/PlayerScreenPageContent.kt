package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The player screens DispatchingFunction2 kinds 10, 11 and 14 draw: plain fragments whose compose content is
// that kind, showing the states they are handed.

private fun playerScreenRestart(key: Int, composer: Composer, changed: Int, content: @Composable () -> Unit) {
    composableLambdaInstance(key, true, content).invoke(composer, changed)
}

/** The player page's content (kind 0): a black player area, the paused ad's note over it while one is shown. */
class PlayerScreenPageContent(
    val kind: Int,
    val page: PlayerScreenFragment,
    val screenState: State<ScreenState>,
    val playerState: State<Boolean>,
    val overlayState: State<PausedAd?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = playerScreenRestart(-1101529001, composer, changed) {
        Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = if (playerState.value) Alignment.BottomEnd else Alignment.Center) {
            val overlay = overlayState.value
            if (overlay != null) Text(overlay.toString(), Modifier.padding(16.dp), color = Color.White)
        }
    }
}

/** The home player's content: the player area, with what it plays and whether an ad plays. */
class HomePlayerScreenContent(
    val fragment: HomePlayerFragment,
    val screenState: State<ScreenState>,
    val uiState: State<Any?>,
    val homeDataSource: State<Any?>,
    val homePlatformType: State<String?>,
    val isAdPlaying: State<Boolean>,
    val homePlayerType: State<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = playerScreenRestart(-1101529002, composer, changed) {
        Column(Modifier.fillMaxSize().background(Color.Black).padding(16.dp)) {
            homeDataSource.value?.let { Text(it.toString(), color = Color.White) }
            homePlatformType.value?.let { Text(it, color = Color.White) }
            if (isAdPlaying.value) Text("AD", color = Color.White)
        }
    }
}
