package unnamed

/** A seek that the multi-view controls ask of the players, by [offsetMs] from the current position. */
data class SeekEvent(val offsetMs: Long)
