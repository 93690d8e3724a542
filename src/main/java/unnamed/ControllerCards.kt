/*
 * Shows a controller card: a padded box that runs a callback when tapped.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A controller card: its state; a tap runs [onClick]. */
object ControllerCards {
    @JvmStatic
    fun controllerCard(state: ControllerUiState, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000005, composer, changed) {
            // clickable comes before padding, so the 12 dp padding area also takes taps.
            Box(modifier.clickable { onClick.invoke() }.padding(12.dp)) {
                // The text is the state's toString, so its format follows ControllerUiState's
                // string form.
                Text(state.toString())
            }
        }
    }
}
