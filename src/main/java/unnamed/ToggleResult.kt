package unnamed

/** What a toggle request came back with. */
sealed interface ToggleResult

/** The toggle went through; the entry is now [isChecked]. */
data class ToggleSuccess(val isChecked: Boolean) : ToggleResult
