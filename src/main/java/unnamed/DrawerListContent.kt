/*
 * Fills a lazy list from the menu's entries, labelling each row with a TextMenuEntry's label or
 * else the entry's toString.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The drawer list's items (ComposeLambda3 kind 0): one row per menu entry, a tap selects it. */
class DrawerListContent(
    private val menu: MenuContent,
    private val wide: Boolean,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each entry of menu.entries becomes one item, in list order.
        scope.items(menu.entries) { entry ->
            val label = (entry as? TextMenuEntry)?.label ?: entry.toString()
            // Because clickable comes before padding, the vertical padding (16dp when wide, 12dp
            // otherwise) is part of the tap area.
            Text(label, Modifier.clickable { menu.onSelect(entry) }.padding(vertical = if (wide) 16.dp else 12.dp))
        }
    }
}
