package unnamed

/** The bookmarked-channel list of the live screen: its items, and whether it is loading or failed. */
data class BookmarkListState(
    val items: List<BookmarkItem>,
    val isLoading: Boolean,
    val hasError: Boolean,
)
