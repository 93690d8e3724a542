package unnamed

/** A byte sequence that ButtonHelper.decodeBytes cannot decode into text. */
class DecodeException(message: String? = null) : Exception(message)

/** Where insets come from (ButtonHelper.createInsets' source). */
interface InsetsSource

/** Which kind of insets ButtonHelper.createInsets makes. */
interface InsetsType
