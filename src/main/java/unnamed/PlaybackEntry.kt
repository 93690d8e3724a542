package unnamed

/**
 * One keyed entry of a content list's playback state: what plays, at which aspect ratio, with
 * which caption, at which list index. An update with index -1 keeps the entry's previous index.
 */
data class PlaybackEntry(
    val source: Any?,
    val ratio: Float,
    val caption: String?,
    val index: Int,
)
