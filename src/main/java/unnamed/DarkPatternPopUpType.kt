package unnamed

/**
 * Which dark-pattern popup the server asks for: the expiry notice, the agreement, or a plain notice;
 * [code] is the server's popupType value, and NONE stands for an absent or unknown one.
 */
enum class DarkPatternPopUpType(val code: String) { NONE(""), EXPIRY("EXPIRY"), AGREEMENT("AGREEMENT"), NOTICE("NOTICE") }
