/*
 * Draws a catalog section as a Box laid out by the given modifier, inside a restartable group
 * keyed by a fixed number.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object CatalogComponents {
    /** A catalog section, laid in [modifier]. */
    @JvmStatic
    fun section(section: CatalogSection, state: CatalogState, controls: PlayerControlsState, onSelect: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(modifier)
        }
        restartGroup(-1101525169, composer, changed, content)
    }
}
