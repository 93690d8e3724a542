package unnamed

/** The page asked to hide the loading spinner (hideSpinner). */
data object FloatingHiddenEvent : BrazeEvent
