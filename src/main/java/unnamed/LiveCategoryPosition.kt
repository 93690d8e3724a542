package unnamed

/** The selected category's [code] and its 1-based [position] in the category list, for logs. */
data class LiveCategoryPosition(val code: String, val position: String)
