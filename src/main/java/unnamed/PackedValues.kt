package unnamed

import androidx.compose.ui.geometry.Offset

/** Packs coordinates into one Long word, the way the geometry value classes hold them. */
object PackedValues {
    /** x in the high 32 bits, y in the low 32 bits, both as float bits. */
    @JvmStatic
    fun pack(offset: Offset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** Four 16-bit parts (start, top, end, bottom), start in the high bits. */
    @JvmStatic
    fun pack(a: Int, b: Int, c: Int, d: Int): Long =
        ((a.toLong() and 0xFFFF) shl 48) or ((b.toLong() and 0xFFFF) shl 32) or
            ((c.toLong() and 0xFFFF) shl 16) or (d.toLong() and 0xFFFF)
}
