/*
 * Value class pairing a tab index with tooltip text, a background colour and a gap.
 */
package unnamed

data class BottomMenuTooltipItem(
    val tabIndex: Int,
    val text: String,
    val backgroundColor: androidx.compose.ui.graphics.Color,
    val gap: androidx.compose.ui.unit.Dp
)
