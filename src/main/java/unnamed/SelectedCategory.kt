package unnamed

/** The short-drama category the user picked: its tag index (-1 for none) and its filter tag. */
data class SelectedCategory(val index: Int, val filterTag: String)
