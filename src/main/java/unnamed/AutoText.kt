/*
 * Draws a Material 3 Text with the given colour, line limit, wrapping and style, and ends any
 * overflow with an ellipsis.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Text that shrinks to fit its lines. */
object AutoText {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, weight: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(-242702424, composer, changed) {
        // A null modifier or style falls back to Modifier and TextStyle.Default, and the colour's
        // Long bits are read as the ULong that Color packs.
        Text(
            text, modifier ?: Modifier, androidx.compose.ui.graphics.Color(color.toULong()), maxLines = maxLines, softWrap = softWrap,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, style = style ?: TextStyle.Default,
        )
    }
}
