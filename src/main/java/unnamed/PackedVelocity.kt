package unnamed

/** A velocity with x and y packed as two floats in one long. */
class PackedVelocity(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun copy(x: Float, y: Float, keepMask: Int, packed: Long): Long {
            val nx = if (keepMask and 1 != 0) Float.fromBits((packed ushr 32).toInt()) else x
            val ny = if (keepMask and 2 != 0) Float.fromBits(packed.toInt()) else y
            return (nx.toRawBits().toLong() shl 32) or (ny.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
