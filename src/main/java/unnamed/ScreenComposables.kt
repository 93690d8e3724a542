/*
 * Draws a screen's content layer as an empty Box within a restart group.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

object ScreenComposables {
    /** A screen's content layer. */
    @JvmStatic
    fun screenContent(state: ScreenContentState, composer: Composer, changed: Int) {
        restartGroup(-1101525181, composer, changed) { Box(Modifier) }
    }
}
