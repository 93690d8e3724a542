package unnamed

/** One loaded page of a series' episode list and whether another page follows. */
data class EpisodePage(val items: List<Any?>, val hasMore: Boolean)
