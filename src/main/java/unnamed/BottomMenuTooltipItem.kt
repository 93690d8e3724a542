package unnamed

/**
 * Equality and hashCode cover all four properties, text included.
 */
data class BottomMenuTooltipItem(
    val tabIndex: Int,
    val text: String,
    val backgroundColor: w12,
    val gap: aw3
)
