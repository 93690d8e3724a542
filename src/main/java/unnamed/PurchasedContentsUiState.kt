/*
 * Immutable UI state value, where items may be null, which differs from empty.
 */
package unnamed

data class PurchasedContentsUiState(
    val page: Int,
    val hasMore: Boolean,
    val filterType: HistoryFilter,
    val isLoading: Boolean,
    val items: List<Any>?
)
