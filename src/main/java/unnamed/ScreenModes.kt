package unnamed

// The four ScreenMode values that the content screen's view model resolves (MultiCaseSuspendLambda2 id 28).

/** Shown as usual: UI events go out unchanged. */
object ScreenModeDefault : ScreenMode

/** Waiting for the screen to settle: the event goes out, then the mode is sent on as a command. */
object ScreenModePending : ScreenMode

/** Shown full screen. */
object ScreenModeFull : ScreenMode

/** Shown as the mini player. */
object ScreenModeMini : ScreenMode
