package unnamed

/** Compose's DpSize packed in a Long as DpSize packs it: the width's float bits high, the height's low. */
object DpSizes {
    @JvmStatic fun pack(width: Float, height: Float): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    @JvmStatic fun e(width: Float, height: Float): Long = pack(width, height)
    @JvmStatic fun of(width: Int, height: Int): Long = pack(width.toFloat(), height.toFloat())
    @JvmStatic fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())
    @JvmStatic fun height(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
}
