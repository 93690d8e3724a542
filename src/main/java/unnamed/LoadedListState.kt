package unnamed

/** The list has loaded these items. */
data class LoadedListState(val items: List<Any?>)
