/*
 * Draws one selectable entry as a full-width tappable row, with an optional check box before the
 * entry's text. The row and the check box both call the same onClick, so the caller decides how
 * selection changes. The row keeps no selected state of its own.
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

/** A selectable entry's row: a check box while [selectable] (ticked when [selected]), then the entry; a tap runs [onClick]. */
object SelectableItemViews {
    /**
     * Called from Java with the composer and changed bits passed explicitly; a null modifier falls
     * back to a plain Modifier.
     */
    @JvmStatic
    fun SelectableItemRow(item: SelectableEntry, selectable: Boolean, selected: Boolean, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1720000037, composer, changed) {
            // clickable comes before padding, so the padded margin is tappable too.
            Row((modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (selectable) androidx.compose.material3.Checkbox(checked = selected, onCheckedChange = { onClick.invoke() })
                // The entry is shown through its toString, so the text depends on the entry class.
                Text(item.toString())
            }
        }
    }
}
