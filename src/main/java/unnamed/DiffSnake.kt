package unnamed

/** The middle snake a diff pass found: from (startX, startY) to (endX, endY); reverse when found going backward. */
class DiffSnake {
    @JvmField var startX = 0
    @JvmField var startY = 0
    @JvmField var endX = 0
    @JvmField var endY = 0
    @JvmField var reverse = false

    /** Length of the matching diagonal, without the one insertion or deletion the snake may start with. */
    fun diagonalSize() = minOf(endX - startX, endY - startY)
}
