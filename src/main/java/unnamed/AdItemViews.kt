/*
 * Draws an item as a padded, full-width column with its title, which is empty when missing, and
 * its subtitle when present. A tap hands the item to onClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An ad item's row: its title and subtitle; a tap hands the item to [onClick]. */
object AdItemViews {
    @JvmStatic
    fun AdItemRow(item: HomeBand, position: Int, selectable: Boolean, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000038, composer, changed) {
            // When selectable is false the click is disabled and onClick never runs; position is
            // never read.
            Column(Modifier.fillMaxWidth().clickable(enabled = selectable) { onClick.invoke(item) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(item.getTitle().orEmpty())
                item.getSubtitle()?.let { Text(it) }
            }
        }
    }
}
