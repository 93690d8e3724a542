package unnamed

/** What the state dialog reports when its error is confirmed or dismissed: whether the error was an expired login. */
data class AuthErrorEvent(val authError: Boolean)
