package unnamed

/** The viewer's reaction to a content item. */
enum class ContentReaction { DISLIKE, LIKE, LOVE }
