package unnamed

// Small types that the web bin's files name: a playback status event, and the home screen's
// login button and its marker types.

/** A playback status event; FlagEmitter adds its [payload] to the event buffer. */
class StatusEvent(@JvmField val payload: Any?) : PlaybackEvent()
