package unnamed

/** A shorts clip was liked. */
class ReviewLikeEvent(@JvmField val shortsContent: ShortsEventContent)
