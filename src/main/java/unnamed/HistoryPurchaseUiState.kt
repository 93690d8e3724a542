/*
 * Paged purchase history state: page, more-pages flag, loading flag, nullable items.
 */
package unnamed

data class HistoryPurchaseUiState(
    val page: Int,
    val hasMore: Boolean,
    val isLoading: Boolean,
    val items: List<PurchaseHistoryItems>?,
)
