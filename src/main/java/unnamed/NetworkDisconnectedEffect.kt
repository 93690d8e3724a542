package unnamed

/** The network dropped: the screen offers the settings. */
object NetworkDisconnectedEffect : Action
