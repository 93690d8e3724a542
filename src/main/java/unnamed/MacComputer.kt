package unnamed

/** A keyed MAC over a byte array, cut to outputLength bytes. */
interface MacComputer {
    fun computeCmac(outputLength: Int, data: ByteArray): ByteArray?
}
