package unnamed

/** A search suggestion: the text shown beside its icon. */
data class SuggestionItem(val text: String)
