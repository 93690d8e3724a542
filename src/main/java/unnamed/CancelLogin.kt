package unnamed

/** A login the user cancelled: nothing is shown. */
object CancelLogin : LoginState
