package unnamed

/** Compose Size arithmetic on the packed form (width float bits high, height low). */
object PackedSizes {
    @JvmStatic
    fun minDimension(packed: Long): Float =
        minOf(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
}
