package unnamed

/** The user-message query: its text and whether the list must be loaded again. */
data class QueryState(val query: String, val dirty: Boolean)
