package unnamed

/** A one-off effect of the VOD detail screen (change episode, show playlist, toast, error…), which its fragment handles. */
interface VodDetailEffect
