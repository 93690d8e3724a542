package unnamed

/** What the player is asked to prepare: the media, an optional start position and quality, the page and whether to play at once. */
data class OprepareState(
    val mediaInfo: ShortDramaPlaylistEpisode.Media?,
    val startPosition: Long?,
    val quality: String?,
    val index: Int,
    val autoPlay: Boolean,
)
