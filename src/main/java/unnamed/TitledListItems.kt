/*
 * Fills a lazy list with one header row showing the title, then one full-width clickable row for
 * each collection entry, labelled by that entry's toString.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The item list's items: the title, then each item; a tap runs [onItemClick] with it. */
class TitledListItems(private val kind: Int, private val items: ItemCollection, private val title: String, private val onItemClick: (Any?) -> Unit) :
    (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        scope.item { Text(title) }
        // The tap reads items[i] only when it fires, so it gets whatever sits at that index at
        // that moment.
        scope.items(items.size) { i -> Box(Modifier.fillMaxWidth().clickable { onItemClick(items[i]) }) { Text(items[i].toString()) } }
    }
}
