package unnamed

/** Names a horizontal alignment value (0 start, 1 center, 2 end) for Alignment.toString. */
object mj {
    @JvmStatic
    fun b(horizontal: Int): String = when (horizontal) {
        0 -> "Start"
        1 -> "CenterHorizontally"
        2 -> "End"
        else -> "Horizontal($horizontal)"
    }
}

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
