package unnamed

/** Asks the short drama player to load a playlist from [path] (or its own default) at [position]. */
data class ShortDramaPlaylistEvent(val path: String?, val position: Long)
