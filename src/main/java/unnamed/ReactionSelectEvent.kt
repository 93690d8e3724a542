package unnamed

/** A reaction was picked; picking the chosen one again clears it. */
data class ReactionSelectEvent(val reaction: ContentReaction?) : MovieInfoEvent
