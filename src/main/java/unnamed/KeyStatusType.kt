package unnamed

/** A keyset key's status, with its protobuf number. */
enum class KeyStatusType(val number: Int) { UNKNOWN_STATUS(0), ENABLED(1), DISABLED(2), DESTROYED(3) }
