package unnamed

/** Asks the screen to show the auth gate. */
object AuthGateRequest : AuthGateEvent
