package unnamed

/** The channel's background colour, or null for the default. */
data class BackgroundColorEvent(val color: String?) : ScreenEvent
