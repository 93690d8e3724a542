package unnamed

/** A run of matching items in a list diff: from (x, y) for size items along the diagonal. */
data class DiffDiagonal(@JvmField val x: Int, @JvmField val y: Int, @JvmField val size: Int) {
    fun endX() = x + size
    fun endY() = y + size
}
