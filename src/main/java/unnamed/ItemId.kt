package unnamed

/** The sports leagues that the match schedule shows. */
enum class ItemId { KBO, KBL }
