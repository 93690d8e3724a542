package unnamed

/** The entry's selection changed to [selected]. */
data class ToggleChangedEvent(val selected: Boolean)
