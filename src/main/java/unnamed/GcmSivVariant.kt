package unnamed

/** How an AES-GCM-SIV key's ciphertexts are prefixed: with the Tink key id, the crunchy id, or not at all. */
enum class GcmSivVariant { TINK, CRUNCHY, NO_PREFIX;

    companion object {
        @JvmField val tinkPrefix = TINK
        @JvmField val crunchyPrefix = CRUNCHY
        @JvmField val noPrefix = NO_PREFIX
    }
}
