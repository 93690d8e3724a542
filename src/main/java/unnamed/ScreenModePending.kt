package unnamed

/** Waiting for the screen to settle: the event goes out, then the mode is sent on as a command. */
object ScreenModePending : ScreenMode
