// xxHash32 steps of String.isInSampleBucket: a lane round and a little-endian word read.
package unnamed

object ContentParts {
    @JvmStatic fun xxhRound(acc: Int, input: Int): Int = Integer.rotateLeft(acc + input * -2048144777, 13) * -1640531535
    @JvmStatic fun readIntLe(offset: Int, bytes: ByteArray): Int =
        (bytes[offset].toInt() and 0xFF) or ((bytes[offset + 1].toInt() and 0xFF) shl 8) or
            ((bytes[offset + 2].toInt() and 0xFF) shl 16) or ((bytes[offset + 3].toInt() and 0xFF) shl 24)
}
