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
