/*
 * Emits a player notice's layer inside a restart group with a fixed key.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object MediaComposables {
    /** The layer of a player notice; drawn only while [visible]. */
    @JvmStatic
    fun mediaView(notice: PlayerNotice, modifier: Modifier?, alpha: Float, visible: Boolean, composer: Composer, changed: Int, defaults: Int) {
        // When not visible, the lambda emits nothing.
        val content: @Composable () -> Unit = {
            if (visible) {
                // An empty Box that takes its size only from the modifier; a null modifier falls
                // back to the empty Modifier.
                Box(modifier ?: Modifier)
            }
        }
        restartGroup(-1101525163, composer, changed, content)
    }
}
