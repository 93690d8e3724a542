package unnamed

/** The code detail screen's state before anything has happened. */
data object IdleScreenEvent : ScreenEvent
