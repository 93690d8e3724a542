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
