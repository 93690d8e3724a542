package unnamed

import androidx.compose.ui.graphics.Color

// The lasts widget's texts and colors: a message with its open-app link, the signed-out prompt,
// an item's fallback thumbnail, and the colors its Glance content reads.

/** The widget's colors: texts, the link chip and the label behind an item's episode title. */
data class WidgetColors(
    val textPrimary: Color = Color.White,
    val textSecondary: Color = Color(0xFFA3A3A3),
    val linkBackground: Color = Color.White,
    val linkText: Color = Color.Black,
    val labelBackground: Color = Color(0xCC000000),
)
