package unnamed

/** Rules that the player follows while it plays. */
interface PlaybackPolicy
