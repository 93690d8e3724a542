/*
 * Draws one tappable, full-width entry row that shows its label, vertically centred, inside a
 * restart group on the given composer.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An entry row: its label; a tap runs [onClick]. */
object EntryViews {
    @JvmStatic
    fun render(model: EntryModel, colors: EntryColors, style: EntryStyle, label: String, callback: EntryCallback, onClick: Function0<*>, composer: Composer, changed: Int) {
        restartGroup(-1720000027, composer, changed) {
            // The clickable comes before the padding, so the 16dp padding lies inside the tap area
            // and a tap anywhere on the row, padding included, runs onClick.
            Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label)
            }
        }
    }
}
