/*
 * Shows a full-width, padded text row for a page navigation and runs the callback when it is
 * tapped.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A navigation row: the page it opens; a tap runs [onClick]. */
object NavigationViews {
    @JvmStatic
    fun NavigationRow(navigation: PageNavigation, selectable: Boolean, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1720000039, composer, changed) {
            // A null modifier starts from an empty one. With selectable false, the row still draws
            // but ignores taps.
            Text(navigation.toString(), (modifier ?: Modifier).fillMaxWidth().clickable(enabled = selectable) { onClick.invoke() }.padding(16.dp))
        }
    }
}
