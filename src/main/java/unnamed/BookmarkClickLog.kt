package unnamed

/** A bookmark tap on the live detail; the tab fields are set when it was made from a category tab. */
data class BookmarkClickLog(
    val page: LogPage,
    val isMore: Boolean?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val isFromTab: Boolean,
    val code: String,
    val location: String,
    val isBookmarked: Boolean,
)
