/*
 * rowItem lays out a clickable Row that shows the state's text, centred vertically, and hands the
 * state to onClick on each tap.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A row item: a tap hands its state to [onClick]. */
object RowItems {
    @JvmStatic
    fun rowItem(state: RowState, onClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        // restartGroup gives the content its recompose scope under this fixed key, using the
        // caller's composer and changed bits.
        restartGroup(-1720000003, composer, changed) {
            // The caller's modifier comes first, so clickable is appended after the caller's own
            // modifiers.
            Row(modifier.clickable { onClick.invoke(state) }, verticalAlignment = Alignment.CenterVertically) {
                Text(state.toString())
            }
        }
    }
}
