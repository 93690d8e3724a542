package unnamed

/** Value of StateUpdateAction cases 3 and 6. */
object BroadcasterStatusUpdate
