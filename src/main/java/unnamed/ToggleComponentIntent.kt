package unnamed

/** Expands or collapses the schedule component. */
data class ToggleComponentIntent(val expand: Boolean) : ReplayClickEvent()
