package unnamed

/**
 * Data for a single history wish screen. items is null before the first load, and selectedItems is
 * only used in edit mode.
 */
data class HistoryWishUiState(
    val page: Int,
    val hasMore: Boolean,
    val filterType: ContentType3,
    val isLoading: Boolean,
    val items: List<WishContent>?,
    val isEditMode: Boolean,
    val selectedItems: Set<WishContent>,
    /** Set by a first-page load, so the list scrolls back to its top. */
    val resetScroll: Boolean = false
)
