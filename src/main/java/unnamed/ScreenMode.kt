package unnamed

/** How the content screen is shown (default, pending, full or mini); the view model resolves it before a UI event is sent. */
interface ScreenMode

/** Shown as usual: UI events go out unchanged. */
object ScreenModeDefault : ScreenMode

/** Waiting for the screen to settle: the event goes out, then the mode is sent on as a command. */
object ScreenModePending : ScreenMode

/** Shown full screen. */
object ScreenModeFull : ScreenMode

/** Shown as the mini player. */
object ScreenModeMini : ScreenMode
