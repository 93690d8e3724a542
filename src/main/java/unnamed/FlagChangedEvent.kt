package unnamed

/** The board's flag changed; the home host redraws its background. */
data class FlagChangedEvent(val flag: Boolean) : BoardEvent
