package unnamed

/** What a user did with a content's reaction panel, as the reaction log records it. */
enum class ReactionAction { OPEN, SELECT, CHANGE, CLEAR }
