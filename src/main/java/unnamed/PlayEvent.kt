package unnamed

/** A short-drama play, with the episode's event parameters and the signed-in state. */
data class PlayEvent(val trigger: PlayTrigger, val params: Map<String, Any?>, val isSignedIn: Boolean)
