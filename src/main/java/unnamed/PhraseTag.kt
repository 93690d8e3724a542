package unnamed

/** A tag of a phrase band: its name, the API URL it loads and whether it is selected. */
data class PhraseTag(val name: String, val code: String, val isSelected: Boolean)
