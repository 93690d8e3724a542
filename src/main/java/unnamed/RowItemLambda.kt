/*
 * A composable row item called with the item, the composer and the changed flags: it shows the
 * item's text in a Box and, on tap, passes the item to onItemClick when one is set.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** A band row's item; a tap hands it to onItemClick. */
class RowItemLambda(private val section: ItemListState, private val sectionIndex: Int, private val expanded: Boolean, private val onItemClick: Function1<*, *>?, private val kind: Int) :
    Function3<Any?, Composer, Int, Unit> {
    /**
     * composeBody runs the content under this fixed group key.
     */
    override fun invoke(item: Any?, composer: Composer, changed: Int) = composeBody(-1401770033, composer, changed) {
        // The safe call makes a tap do nothing when onItemClick is null; the cast lets the
        // callback take an argument of any type.
        Box(Modifier.clickable { (onItemClick as ((Any?) -> Any?)?)?.invoke(item) }) { Text(item.toString()) }
    }
}
