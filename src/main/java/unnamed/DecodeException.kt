package unnamed

/** A byte sequence that ButtonHelper.decodeBytes cannot decode into text. */
class DecodeException(message: String? = null) : Exception(message)
