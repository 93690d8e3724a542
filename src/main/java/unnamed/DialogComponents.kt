/*
 * Builds a full-size clickable layer and passes it to restartGroup with the given composer and
 * changed flags.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object DialogComponents {
    /** An action dialog's layer: a tap runs [onClick]. */
    @JvmStatic
    fun actionDialog(onClick: () -> Any?, onConfirm: Function1<*, *>, onDismiss: Function1<*, *>, state: DialogState, composer: Composer, changed: Int) {
        // The Box fills all available space, so a tap anywhere in the layer calls onClick.
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().clickable { onClick() })
        }
        // The composable is only defined here and runs when restartGroup invokes it.
        restartGroup(-1101525142, composer, changed, content)
    }
}
