/*
 * Draws a 1 dp divider as a filled Box: the stored modifier is stretched along one axis and fixed
 * at 1 dp across the other, then painted with the stored colour.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A divider line in [color]: vertical (full height, 1 dp wide) or horizontal (full width, 1 dp high). */
class DividerContentLambda(private val modifier: Modifier, private val color: Long, private val vertical: Boolean) : (Composer, Int) -> Unit {
    /**
     * The body runs through composeBody with a fixed group key and the caller's changed flags, so
     * the object works as a composable lambda.
     */
    override fun invoke(composer: Composer, changed: Int) = composeBody(-246110251, composer, changed) {
        val line = if (vertical) modifier.fillMaxHeight().width(1.dp) else modifier.fillMaxWidth().height(1.dp)
        // The Long is read as the raw bits that Color wraps, so it must already hold a packed
        // Color value.
        Box(line.background(Color(color.toULong())))
    }
}
