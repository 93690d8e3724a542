package unnamed

/** The linked-episodes answer: the episodes before and after the one playing (null where there is none). */
data class LinkedEpisodes(val previous: Any?, val next: Any?)
