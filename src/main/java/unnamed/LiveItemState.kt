package unnamed

/** A live item's state: [active] while it plays; [marker] says why it is not (PlaybackPausedMarker when paused). */
data class LiveItemState(val active: Boolean, val marker: Any? = null)
