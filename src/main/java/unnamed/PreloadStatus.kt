package unnamed

/** Where a shorts item's preload stands; a new feed item starts IDLE. */
enum class PreloadStatus { IDLE }
