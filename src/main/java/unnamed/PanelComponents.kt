/*
 * Builds a panel as a Box whose height follows the state's height in dp.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object PanelComponents {
    /** A panel as tall as its state says. */
    @JvmStatic
    fun panel(state: PanelState, onAction: Function1<*, *>, modifier: Modifier, style: PanelStyle, composer: Composer, changed: Int) {
        // The height is read when the content runs, so each recomposition uses the state's current
        // value.
        val content: @Composable () -> Unit = {
            Box(modifier.height(state.height().dp))
        }
        restartGroup(-1101525170, composer, changed, content)
    }
}
