/*
 * Draws a horizontal row that holds an optional label followed by the main text. Both texts use
 * the same style and color and sit 4 dp apart. Most parameters are accepted, but only label, text,
 * style, modifier and color shape the output.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A text line with a leading label. */
object LabeledText {
    @JvmStatic fun Show(
        label: String?, text: String, style: TextStyle, modifier: Modifier, maxLines: Int, overflow: Int, color: Long, fontSize: Long,
        spacing: androidx.compose.ui.unit.TextUnit, softWrap: Boolean, letterSpacing: Long, showDivider: Boolean, lineHeight: Long, onClick: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeBody(-1268111449, composer, changed) {
        // The row spaces its children 4 dp apart. With a null label the row holds only the main
        // text.
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The color arrives as a packed Long, and its bits are reused as the ULong inside
            // Color, so callers must pass a packed Compose color value.
            if (label != null) Text(label, style = style, color = Color(color.toULong()))
            Text(text, style = style, color = Color(color.toULong()))
        }
    }
}
