package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Builds the type scale's text styles from a size, a weight and the italic flag. */
object TypographyStyles {
    @JvmStatic fun style(fontSize: TextUnit, fontWeight: FontWeight, italic: Boolean): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontStyle = if (italic) FontStyle.Italic else FontStyle.Normal)
}
