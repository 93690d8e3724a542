package unnamed

/** Shown as the mini player. */
object ScreenModeMini : ScreenMode
