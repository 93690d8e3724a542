/*
 * Shows a scroll item as a full-width, tappable text of its model's string form.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A scroll item: its model; a tap hands its index to [onClick]. */
object ScrollComposables {
    @JvmStatic
    fun scrollItem(model: ScrollItemModel, index: Int, state: ScrollItemState, style: ScrollItemStyle, onClick: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000034, composer, changed) {
            // The click comes before the padding, so the 16 dp padding also takes taps; each tap
            // passes this item's index.
            Text(model.toString(), Modifier.fillMaxWidth().clickable { onClick.invoke(index) }.padding(16.dp))
        }
    }
}
