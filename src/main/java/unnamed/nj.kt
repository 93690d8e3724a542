package unnamed

/** Names a vertical alignment value (0 top, 1 center, 2 bottom) for Alignment.toString. */
object nj {
    @JvmStatic
    fun b(vertical: Int): String = when (vertical) {
        0 -> "Top"
        1 -> "CenterVertically"
        2 -> "Bottom"
        else -> "Vertical($vertical)"
    }
}
