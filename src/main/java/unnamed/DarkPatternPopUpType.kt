package unnamed

/** Which dark-pattern popup the server asks for: the expiry notice, the agreement, or a plain notice. */
enum class DarkPatternPopUpType { EXPIRY, AGREEMENT, NOTICE }
