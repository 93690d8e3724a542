package unnamed

/** The playing item as the playback logs record it: its position in [items] and its codes. */
data class PlaybackLogInfo(
    val index: Int,
    val contentId: String?,
    val contentType: String?,
    val programId: String?,
    val episodeId: String?,
    val items: List<Any?>,
    val source: Any?,
)
