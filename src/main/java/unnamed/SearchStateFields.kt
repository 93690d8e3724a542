/*
 * Renders a SearchState as a tappable text row inside restartGroup. The state's own toString is
 * the label.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A search field's state: a tap hands it to [onSearch]. */
object SearchStateFields {
    @JvmStatic
    fun searchField(state: SearchState, modifier: Modifier, onSearch: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000016, composer, changed) {
            // Clickable comes before padding, so the whole full-width padded area takes taps. The
            // state itself goes to onSearch, and its result is ignored.
            Text(state.toString(), modifier.fillMaxWidth().clickable { onSearch.invoke(state) }.padding(12.dp))
        }
    }
}
