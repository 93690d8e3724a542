package unnamed

/** Where a rating was offered, and what the user did with it. */
enum class RatingEntryPoint(val value: String) { PLAYER("player"), DETAIL("detail") }
