package unnamed

/** The page asked for the loading spinner (showSpinner). */
data object FloatingVisibleEvent : BrazeEvent
