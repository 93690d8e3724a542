package unnamed

/** Compose's Velocity packed in a Long: x's float bits high, y's low. */
object VelocityValues {
    @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    @JvmStatic fun format(packed: Long): String = "(${x(packed)}, ${y(packed)}) px/sec"
}
