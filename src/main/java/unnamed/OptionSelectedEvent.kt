package unnamed

/** The screen event that an option of a selection sheet was picked. */
data class OptionSelectedEvent(val option: SelectedOption)
