package unnamed

/** The user switched the entry [id] to [isChecked]; [source] names the screen that shows it. */
data class ToggleEvent(val id: String, val isChecked: Boolean, val source: String)
