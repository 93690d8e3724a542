package unnamed

/** A seek to [position] in milliseconds. */
data class ShortDramaSeekState(val position: Long) : Prepared
