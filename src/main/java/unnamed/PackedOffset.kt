package unnamed

/** An offset boxed as one long: x's float bits in the high 32 bits, y's in the low 32. */
class PackedOffset(@JvmField val packed: Long) {
    val packedValue: Long get() = packed
    private val x: Float get() = Float.fromBits((packed shr 32).toInt())
    private val y: Float get() = Float.fromBits(packed.toInt())

    operator fun plus(other: PackedOffset): PackedOffset = PackedOffset(pack(x + other.x, y + other.y))

    override fun equals(other: Any?): Boolean = other is PackedOffset && other.packed == packed
    override fun hashCode(): Int = packed.hashCode()

    companion object {
        const val INITIAL = 0L
        const val zero = 0L
        const val UNSPECIFIED = 0x7FC000007FC00000L
        /** The centre (0.5, 0.5) as a transform origin. */
        const val DEFAULT = 0x3F0000003F000000L

        @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
    }
}
