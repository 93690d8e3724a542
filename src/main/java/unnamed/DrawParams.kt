/*
 * Mutable holder for the density, layout direction, canvas and packed size used in a draw pass.
 * equals, hashCode and toString read all three lateinit fields, so they throw until those fields
 * are set.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class DrawParams {
    lateinit var density: Density

    lateinit var layoutDirection: LayoutDirection

    lateinit var canvas: Canvas2

    /**
     * A packed size value. Equality compares it through PackedSize.isEqual and toString prints it
     * through PackedSize.format.
     */
    @JvmField
    var size: Long = 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false
        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (canvas != other.canvas) return false
        if (!PackedSize.isEqual(size, other.size)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        // The hash uses the raw Long, while equality goes through PackedSize.isEqual.
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas, size=${PackedSize.format(size)})"
    }
}
