package unnamed

import java.security.InvalidAlgorithmParameterException

/** The AES key size check of the AES-CMAC key setup: 128-bit and 256-bit keys only. */
object KeyChecks {
    @JvmStatic
    fun validateAesKeySize(sizeInBytes: Int) {
        if (sizeInBytes != 16 && sizeInBytes != 32) {
            throw InvalidAlgorithmParameterException(
                "invalid key size $sizeInBytes; only 128-bit and 256-bit AES keys are supported"
            )
        }
    }
}

/**
 * Whether an algorithm may run under the crypto mode in force. The app never turns on a FIPS-only
 * mode, so every algorithm kind is allowed.
 */
object SupportUtils {
    @JvmStatic
    fun isCompatible(@Suppress("UNUSED_PARAMETER") kind: Int): Boolean = true
}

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

/** A keyed MAC over a byte array, cut to outputLength bytes. */
interface MacComputer {
    fun computeCmac(outputLength: Int, data: ByteArray): ByteArray?
}
