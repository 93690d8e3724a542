package unnamed

object PositionUtils {
    /**
     * Where a popup of [size] starts along a window of [windowSize] when its anchor asks for
     * [position] (counted from the end in a right-to-left layout), kept inside the window.
     */
    fun align(position: Int, size: Int, windowSize: Int, ltr: Boolean): Int {
        val start = if (ltr) position else windowSize - position - size
        return start.coerceIn(0, maxOf(0, windowSize - size))
    }
}
