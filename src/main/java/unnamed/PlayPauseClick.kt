package unnamed

/** The play/pause button: play when [enabled], else pause. */
data class PlayPauseClick(val enabled: Boolean) : ShortsPlayerEvent
