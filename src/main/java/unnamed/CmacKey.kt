package unnamed

/** An AES-CMAC key: its parameters and the prefix its tags carry. */
data class CmacKey(val parameters: CmacParameters, val outputPrefix: ByteSequence)
