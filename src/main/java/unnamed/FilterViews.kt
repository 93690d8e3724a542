/*
 * Draws filter labels as Compose text. The row and the chip each show one padded label that is
 * bold while selected. The option list stacks every item in a full-width column, and all of them
 * are bold or all normal by the single expanded flag. Each method runs its body inside
 * restartGroup with the composer and changed bits it was given.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The filter row, chip and option list. */
object FilterViews {
    /** A filter: its label, bold while [selected]. */
    @JvmStatic
    fun FilterRow(filter: Any?, label: String, selected: Boolean, composer: Composer, changed: Int) {
        restartGroup(-1720000021, composer, changed) {
            // The filter argument is not read; only label and selected shape the text.
            Text(label, Modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
    }

    /** A filter chip: its item, bold while [selected]. */
    @JvmStatic
    fun FilterChip(selected: Boolean, item: FilterItem, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000022, composer, changed) {
            // The chip shows item.toString(), and its padding is added after whatever the caller's
            // modifier already holds.
            Text(item.toString(), modifier.padding(horizontal = 12.dp, vertical = 8.dp), fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
    }

    /** The options one under another, bold while [expanded]. */
    @JvmStatic
    fun FilterOptionList(options: FilterOptions, items: List<*>, expanded: Boolean, composer: Composer, changed: Int) {
        restartGroup(-1720000023, composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                // Each entry is drawn with toString(), so a null entry shows "null" and an empty
                // list draws an empty column; options is not read.
                items.forEach { Text(it.toString(), Modifier.padding(12.dp), fontWeight = if (expanded) FontWeight.Bold else FontWeight.Normal) }
            }
        }
    }
}
