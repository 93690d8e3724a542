package unnamed

/**
 * One page of watch history; hasMore tells whether more items follow.
 */
data class WatchHistoryPage(
    val items: List<WatchHistoryItem>,
    val hasMore: Boolean
)
