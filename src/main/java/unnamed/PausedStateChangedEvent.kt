package unnamed

/** The player detail screen's player paused or resumed for buffering ([isPaused] while it waits). */
data class PausedStateChangedEvent(val isPaused: Boolean) : PlayerEvent
