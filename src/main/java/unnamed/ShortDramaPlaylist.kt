package unnamed

/** A drama's episodes, as the last-episode screen offers the next one. */
data class ShortDramaPlaylist(val id: Long, val episodes: List<ShortDramaPlaylistEpisode>?)
