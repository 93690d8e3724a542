/*
 * Lays out one page as a full-width clickable Box holding a Text of the item.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** A band pager's page: the item; a tap hands it to onItemClick. */
class PagerItemLambda(private val sectionIndex: Int, private val section: ItemListState, private val onItemClick: Function1<*, *>?, private val expanded: Boolean) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(item: Any?, composer: Composer, changed: Int) = composeBody(-1981900118, composer, changed) {
        // A null onItemClick leaves the box clickable but makes the tap do nothing; the item is
        // shown by its toString.
        Box(Modifier.fillMaxWidth().clickable { (onItemClick as ((Any?) -> Any?)?)?.invoke(item) }) { Text(item.toString()) }
    }
}
