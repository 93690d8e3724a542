/*
 * Draws a toolbar button as a tappable box around a text label showing the toolbar model's
 * toString, with the body wrapped in restartGroup under a fixed key and the caller's composer and
 * flags.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A toolbar button: a tap runs [onClick]. */
object ToolbarButtons {
    @JvmStatic
    fun toolbarButton(toolbar: Toolbar, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000010, composer, changed) {
            // Because clickable comes before padding, the 8 dp padded ring also takes taps.
            Box(modifier.clickable { onClick.invoke() }.padding(8.dp)) {
                Text(toolbar.toString())
            }
        }
    }
}
