package unnamed

/** A list's sort change: the sort key, the order ("frequencyDesc" or "frequencyAsc") and the page to load. */
data class UpdateConfiguration(val sortKey: String, val sortOrder: String, val page: Int)
