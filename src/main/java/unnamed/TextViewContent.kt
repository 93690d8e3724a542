// Compose's Text for the compiled text calls (TextViews/Texts/TextComposables): colours and text units arrive packed, a zero value standing for the default.
package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Reads the low 32 bits as the raw bits of a float and bits 32-39 as the unit type. For example,
 * 0x141800000 has type 1 and float bits 0x41800000, which gives 16.sp.
 */
internal fun packedTextUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    // Any type byte other than 1 or 2, including 0 as in TextUnit2.UNSPECIFIED, gives
    // TextUnit.Unspecified. Bits above 39 are masked away.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * onTextLayout, fontFamily and textAlign arrive as Any. The casts below throw ClassCastException
 * if their types do not match.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TextViewContent(
    text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
) {
    // A colour of 0 means Unspecified. Overflow 2 is Ellipsis, 3 is Visible, and anything else is
    // Clip. A null modifier or style falls back to Modifier or LocalTextStyle.current. maxLines of
    // 0 or less means unlimited, and exactly 0 also forces softWrap on. minLines of 0 or less
    // becomes 1.
    Text(
        text = text,
        modifier = modifier ?: androidx.compose.ui.Modifier,
        color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
        fontSize = packedTextUnit(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily as FontFamily?,
        letterSpacing = packedTextUnit(letterSpacing),
        textDecoration = textDecoration,
        textAlign = textAlign as TextAlign?,
        lineHeight = packedTextUnit(lineHeight),
        overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = softWrap || maxLines == 0,
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        minLines = if (minLines <= 0) 1 else minLines,
        onTextLayout = onTextLayout as ((TextLayoutResult) -> Unit)?,
        style = style ?: LocalTextStyle.current,
    )
}
