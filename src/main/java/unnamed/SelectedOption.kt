package unnamed

/** An option picked in a selection sheet. */
data class SelectedOption(val id: String, val label: String?)
