package unnamed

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
