/*
 * Lays out a row with one clickable text for each HistoryFilter entry, in declaration order and
 * spaced 12 dp apart. The caller's three functions set the text, the weight and the tap action, so
 * the row keeps no selection of its own.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The content-type filter row: one text per content type, labelled by [label] and bold where
 * [isSelected] says; a tap hands the type to [onSelect].
 */
object FilterRows {
    @JvmStatic
    fun filterRow(
        onSelect: Function1<Any?, Any?>,
        modifier: Modifier?,
        isSelected: Function1<Any?, Any?>,
        label: Function1<Any?, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        restartGroup(-1720000033, composer, changed) {
            // When bit 2 of defaults is set, the modifier passed in is ignored. An omitted or null
            // modifier falls back to the plain Modifier.
            Row((if (defaults and 2 != 0) null else modifier) ?: Modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Only an exact true from isSelected gives bold. Any other result, null included,
                // gives normal weight.
                HistoryFilter.entries.forEach { type ->
                    Text(
                        label.invoke(type).toString(),
                        Modifier.clickable { onSelect.invoke(type) }.padding(vertical = 8.dp),
                        fontWeight = if (isSelected.invoke(type) == true) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
