package unnamed

/** CMAC's block doubling: the 16-byte block shifted left one bit, xored with 0x87 when its top bit was set. */
object BlockMath {
    @JvmStatic
    fun doubleBlock(block: ByteArray): ByteArray {
        require(block.size == 16) { "value must be a block." }
        val result = ByteArray(16)
        for (i in 0 until 15) {
            result[i] = ((block[i].toInt() shl 1) or ((block[i + 1].toInt() and 0xff) ushr 7)).toByte()
        }
        result[15] = (block[15].toInt() shl 1).toByte()
        if (block[0].toInt() and 0x80 != 0) {
            result[15] = (result[15].toInt() xor 0x87).toByte()
        }
        return result
    }
}
