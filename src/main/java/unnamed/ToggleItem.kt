package unnamed

/** One on/off entry of a toggle list: its key and whether it is on. */
data class ToggleItem(val id: String, val selected: Boolean)

/** The user switched the entry [id] to [isChecked]; [source] names the screen that shows it. */
data class ToggleEvent(val id: String, val isChecked: Boolean, val source: String)

/** What a toggle request came back with. */
sealed interface ToggleResult

/** The toggle went through; the entry is now [isChecked]. */
data class ToggleSuccess(val isChecked: Boolean) : ToggleResult
