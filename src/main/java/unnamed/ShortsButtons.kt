/*
 * Draws a shorts button as clickable padded title text, taking the composer and change flags
 * explicitly.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A shorts button: its title; a tap hands the button to [onClick]. */
object ShortsButtons {
    @JvmStatic
    fun shortsButton(button: ShortsButton, onClick: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) {
        restartGroup(-1720000004, composer, changed) {
            // Clickable comes before padding, so the 12 by 8 dp padding also takes the tap.
            Text(button.title, modifier.clickable { onClick.invoke(button) }.padding(horizontal = 12.dp, vertical = 8.dp))
        }
    }
}
