package unnamed

/** How an AES-EAX key's ciphertexts are prefixed: with the Tink key id, the crunchy id, or not at all. */
enum class EaxVariant { TINK, CRUNCHY, NO_PREFIX }
