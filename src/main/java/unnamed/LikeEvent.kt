package unnamed

/** A content was liked. */
class LikeEvent(@JvmField val content: EventContent)
