package unnamed

/** The digest of a keyed hash. */
enum class HashType { SHA1, SHA224, SHA256, SHA384, SHA512 }
