package unnamed

/** Playback completed; [handled] when it was already taken care of. */
data class CompletedAction(val handled: Boolean) : PlaybackAction
