package unnamed

/** The log value of a reaction: its key, or null for none. */
fun reactionLogValue(reaction: ContentReaction?): String? = reaction?.name
