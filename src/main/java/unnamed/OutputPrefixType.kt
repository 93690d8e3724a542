package unnamed

/** How a keyset key prefixes its output, with its protobuf number. */
enum class OutputPrefixType(val number: Int) { UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4) }
