// Compose's Text of an AnnotatedString for the compiled styled-text calls (TextViews.StyledText), packed like TextViewContent's.
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Takes text attributes in raw form, with color as packed bits, sizes as packed text units decoded
 * by packedTextUnit and overflow as an int code, and passes them to Material3 Text.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnnotatedTextViewContent(
    text: AnnotatedString, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontStyle: Any?,
    letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: Any?, style: TextStyle?,
) {
    // Color 0 becomes Unspecified; a null modifier, onTextLayout or style becomes plain Modifier,
    // a no-op or LocalTextStyle. Overflow 2 is Ellipsis, 3 Visible, anything else Clip. maxLines
    // of 0 or less means unlimited, and exactly 0 also forces softWrap on; minLines below 1
    // becomes 1.
    Text(
        text = text,
        modifier = modifier ?: androidx.compose.ui.Modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = packedTextUnit(fontSize),
        fontStyle = fontStyle as FontStyle?,
        letterSpacing = packedTextUnit(letterSpacing),
        textAlign = textAlign as TextAlign?,
        lineHeight = packedTextUnit(lineHeight),
        overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = softWrap || maxLines == 0,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (minLines <= 0) 1 else minLines,
        onTextLayout = (onTextLayout as ((TextLayoutResult) -> Unit)?) ?: {},
        style = style ?: LocalTextStyle.current,
    )
}
