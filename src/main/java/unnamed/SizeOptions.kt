/*
 * Draws an option as text padded 12 dp sideways and 8 dp vertically. Because clickable comes
 * before padding, a tap anywhere in that padded area passes the option's index, not its text, to
 * onSelect.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A size option: its text; a tap hands its index to [onSelect]. */
object SizeOptions {
    @JvmStatic
    fun sizeOption(text: String, index: Int, size: SizeSpec, onSelect: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000036, composer, changed) {
            Text(text, modifier.clickable { onSelect.invoke(index) }.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }
}
