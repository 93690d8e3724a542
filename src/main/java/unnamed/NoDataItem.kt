package unnamed

/** What the no-data layout shows: a title, a message with an optional icon above it, and a move button's text. */
data class NoDataItem(
    val title: String?,
    val message: String?,
    val buttonText: String?,
    val iconResId: Int?,
)
