package unnamed

/** Tells a screen to show an error. */
data class ShowErrorEvent(val error: Throwable) : ScreenEvent
