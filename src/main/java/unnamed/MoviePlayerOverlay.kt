/*
 * Composes the player overlay through restartGroup, handing it a content lambda that only places a
 * Box with the caller's modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object MoviePlayerOverlay {
    /** The movie player's controls over the player, laid in [modifier]. */
    @JvmStatic
    fun playerControls(state: PlayerOverlayState, modifier: Modifier, enabled: Boolean, onEvent: Function1<*, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier)
        }
        // The fixed group key, composer and changed flags go to restartGroup together with the
        // content.
        restartGroup(-1101525173, composer, changed, content)
    }
}
