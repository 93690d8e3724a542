package unnamed

/** Puts back a reaction without logging or saving it. */
data class ReactionRestoreEvent(val reaction: ContentReaction?) : MovieInfoEvent
