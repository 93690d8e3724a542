/*
 * Counts the bytes of a varint at seven payload bits per byte, so 300 needs two.
 */
package unnamed

/** Encoded sizes of protocol-buffer varints and field tags. */
object SizeCalculator {
    @JvmStatic
    fun sizeOf(value: Int): Int = when {
        // Negatives are sign-extended to 64 bits, hence ten bytes.
        value < 0 -> 10
        value and (-1 shl 7) == 0 -> 1
        value and (-1 shl 14) == 0 -> 2
        value and (-1 shl 21) == 0 -> 3
        value and (-1 shl 28) == 0 -> 4
        else -> 5
    }

    @JvmStatic
    fun taggedSizeOf(fieldNumber: Int): Int = sizeOf(fieldNumber shl 3)
}
