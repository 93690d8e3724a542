/*
 * A fixed-style label in the live colour at 13sp with an 18sp line height, where only the text and
 * the font weight vary.
 */
package unnamed

import androidx.compose.ui.unit.sp

data class LiveText(
    val text: String,
    val weight: FontWeight?,
) : StyledLabel(
    text,
    1,
    TextStyle(
        color = AppColors.live,
        fontSize = 13.sp,
        fontWeight = weight,
        lineHeight = 18.sp,
    ),
    Float.NaN,
) {
    override fun toString(): String = "Live(text=$text, weight=$weight)"
}
