package unnamed

/** A content was shared. */
class ContentShareEvent(@JvmField val content: EventContent)
