package unnamed

/** Byte-wise xor of two arrays, whole or of a range of each. */
object ByteOps {
    @JvmStatic
    fun xor(x: ByteArray, y: ByteArray): ByteArray {
        require(x.size == y.size) { "The lengths of x and y should match." }
        return xorRange(0, 0, x.size, x, y)
    }

    /** length bytes of x from offsetX xored with those of y from offsetY. */
    @JvmStatic
    fun xorRange(offsetX: Int, offsetY: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
        require(length >= 0 && x.size - length >= offsetX && y.size - length >= offsetY) { "That combination of buffers, offsets and length to xor result in out-of-bond accesses." }
        return ByteArray(length) { i -> (x[i + offsetX].toInt() xor y[i + offsetY].toInt()).toByte() }
    }
}
