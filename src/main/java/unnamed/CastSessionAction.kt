package unnamed

/** What a screen asks of the cast manager through its event bus. */
enum class CastSessionAction { CHECK_SESSION }
