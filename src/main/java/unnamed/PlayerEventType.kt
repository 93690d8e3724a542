package unnamed

/** The player events the Braze play log records: playback started, and started in full screen. */
enum class PlayerEventType { PLAYING, FULLSCREEN }
