/*
 * Draws a card's "new" marker as a composable lambda that takes a Composer and change bits.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The "new" badge of a card. */
class BadgeLambda(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-947208341, composer, changed) {
        // CircleShape turns the red background into a dot, and the single 6 dp size sets both its
        // width and its height.
        Box(Modifier.size(6.dp).background(Color.Red, androidx.compose.foundation.shape.CircleShape))
    }
}
