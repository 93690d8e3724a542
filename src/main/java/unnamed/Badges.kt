/*
 * Draws the live marker: the word LIVE in white 10 sp text on a red block.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The live badge. */
object Badges {
    @JvmStatic fun LiveBadge(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, unused: Any?) =
        composeBody(1830496141, composer, changed) {
            // Background comes before size, so the red fills the fixed 32 by 16 dp box whatever
            // width the text has.
            Text("LIVE", modifier.background(Color.Red).size(32.dp, 16.dp), color = Color.White, style = TextStyle(fontSize = androidx.compose.ui.unit.TextUnit(10f, androidx.compose.ui.unit.TextUnitType.Sp)))
        }
}
