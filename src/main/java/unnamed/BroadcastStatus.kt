package unnamed

/** Broadcast state of a live channel. */
interface BroadcastStatus
