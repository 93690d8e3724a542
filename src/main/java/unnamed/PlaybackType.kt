package unnamed

/** Whether a cast stream is live or buffered. */
enum class PlaybackType { BUFFERED, LIVE }
