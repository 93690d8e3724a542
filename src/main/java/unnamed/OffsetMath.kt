// Compose Offset arithmetic on the packed form (x float bits high, y low) that the compiled code passes around.
package unnamed

object OffsetMath {
    private fun x(o: Long) = Float.fromBits((o shr 32).toInt())
    private fun y(o: Long) = Float.fromBits((o and 0xFFFFFFFFL).toInt())
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic fun plus(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))
    @JvmStatic fun minus(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))
    @JvmStatic fun times(factor: Float, o: Long): Long = pack(x(o) * factor, y(o) * factor)
    @JvmStatic fun scale(factor: Float, o: Long): Long = times(factor, o)

    /** Offset.copy with a default mask: bit 1 keeps x and sets y to value, bit 2 keeps y and sets x. */
    @JvmStatic fun copy(mask: Int, o: Long, value: Float): Long =
        pack(if (mask and 1 != 0) x(o) else value, if (mask and 2 != 0) y(o) else value)
    @JvmStatic fun replaceComponent(mask: Int, o: Long, value: Float): Long = copy(mask, o, value)
}
