package unnamed

/** Playback of the page's media started. */
object PlayStartMarker : PlaybackEvent()
