/*
 * Carries render timing, offsets, an optional matrix and a style, with hand-written equality since
 * arrays compare by identity by default; offsets compare through PackedIntPair.packedEquals and
 * the matrix by contents.
 */
package unnamed

class RenderParams(
    val startTime: Long,
    val endTime: Long,
    val offsetX: Long,
    val offsetY: Long,
    val duration: Long,
    val matrix: FloatArray?,
    val style: RenderStyle
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenderParams) return false

        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (duration != other.duration) return false
        if (!PackedIntPair.packedEquals(offsetX, other.offsetX)) return false
        if (!PackedIntPair.packedEquals(offsetY, other.offsetY)) return false
        // Two null matrices count as equal; null versus non-null does not.
        if (!matrix.contentEquals(other.matrix)) return false
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        // contentHashCode gives 0 for a null matrix, so hashing stays consistent with
        // contentEquals on that case.
        result = 31 * result + matrix.contentHashCode()
        result = 31 * result + style.hashCode()
        return result
    }
}
