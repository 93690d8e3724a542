package unnamed

/** The network went away; the screen tells the user so. */
object NetworkDisconnected : NavigationEvent()
