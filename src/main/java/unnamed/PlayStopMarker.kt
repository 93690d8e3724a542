package unnamed

/** Playback of the page's media stopped by the user. */
object PlayStopMarker : PlaybackEvent()
