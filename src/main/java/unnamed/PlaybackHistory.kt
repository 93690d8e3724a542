package unnamed

/** The history of played content that the player module's resolver reads (built by the app component). */
interface PlaybackHistory
