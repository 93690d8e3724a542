package unnamed

/** What a schedule entry airs: a live channel, a series, a movie, or none of these. */
enum class BroadcastKind { CHANNEL, EPISODE, MOVIE, NONE }
