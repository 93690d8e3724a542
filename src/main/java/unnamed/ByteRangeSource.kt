package unnamed

// The roles that AppLogging's kinds play, each with the member that AppLogging implements.

/** Copies a range of bytes out of an array. */
interface ByteRangeSource {
    fun copyRange(offset: Int, bytes: ByteArray, length: Int): ByteArray
}
