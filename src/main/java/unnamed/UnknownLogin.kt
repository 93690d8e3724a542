package unnamed

/** A login that failed without a message. */
object UnknownLogin : LoginState
