package unnamed

/** How a key's output is prefixed, as the key protos number it. */
enum class OutputPrefix { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }
