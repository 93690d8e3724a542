package unnamed

/** A state of the session that SessionForwarder passes on. */
sealed interface SessionState
