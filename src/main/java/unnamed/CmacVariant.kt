package unnamed

/** How an AES-CMAC key's tags are prefixed: with the Tink key id, the legacy or crunchy id, or not at all. */
enum class CmacVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX;

    companion object {
        @JvmField val DEFAULT = TINK
    }
}
