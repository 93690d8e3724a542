/*
 * Shows the player in compose by hosting a media3 PlayerView. The view is built once with its own
 * controller turned off, and each update hands it the engine's current player.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import com.ralromex.player.core.data.player.TvingExoPlayer

internal object PlayerOverlay {
    /** The short drama's player: a media3 PlayerView on [player]'s engine. */
    @JvmStatic
    fun render(
        player: TvingExoPlayer, controllerManager: PlayerViewManager, onReceiverAction: ReceiverActionFunction,
        modifier: Modifier?, viewModel: MediaController, composer: Composer, changed: Int,
    ) = composeBody(-1624185393, composer, changed) {
        // The player is set in update, not factory, so a new engine reaches the same view when the
        // screen recomposes.
        AndroidView(
            factory = { context -> PlayerView(context).apply { useController = false } },
            modifier = modifier ?: Modifier,
            update = { view -> view.player = player.player },
        )
    }
}
