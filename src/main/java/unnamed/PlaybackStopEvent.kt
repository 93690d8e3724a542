package unnamed

/** Playback stopped at [position] of [duration], both in milliseconds. */
class PlaybackStopEvent(val position: Long, val duration: Long) : PlaybackEvent()
