/*
 * Draws the jump-to-latest control, a 40 dp box holding an arrow glyph that invokes onClick when
 * tapped, run through composeBody with a fixed key and the caller's changed flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TalkButtons {
    /** The button that jumps to the latest message. */
    @JvmStatic fun jumpButton(changed: Int, composer: Composer, modifier: Modifier, onClick: Function0<*>) =
        composeBody(193196678, composer, changed) { Box(modifier.size(40.dp).clickable { onClick.invoke() }) { Text("\u2193") } }
}
