package unnamed

/** One loaded page of a series' episode list and whether another page follows. */
data class EpisodePage(val items: List<Any?>, val hasMore: Boolean)

/** One episode of a series' episode list as the player shows it. */
data class EpisodeDisplayItem(
    val contentCode: String,
    val displayOrder: Int,
    val episodeNumber: Int,
    val broadcastDate: String,
    val broadcastDateForSort: String,
    val title: String,
    val broadcastYear: Long,
    val imageUrl: String,
    val isUhd: Boolean,
    val isAdult: Boolean
)
