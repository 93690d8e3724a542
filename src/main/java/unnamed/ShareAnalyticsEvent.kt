package unnamed

/** The share log of the live detail: the channel and program that were shared. */
data class ShareAnalyticsEvent(
    val genreId: String,
    val genreName: String,
    val channelName: String,
    val programName: String,
    val episodeId: String,
    val isEpisode: Boolean,
)
