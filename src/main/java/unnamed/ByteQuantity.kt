package unnamed

/** A size in whole and fractional units of [bytesPerUnit] bytes each. */
interface ByteQuantity {
    fun count(): Int
    fun fractionalCount(): Float
    fun bytesPerUnit(): Long
}
