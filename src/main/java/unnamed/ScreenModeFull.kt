package unnamed

/** Shown full screen. */
object ScreenModeFull : ScreenMode
