/*
 * Suspending HistoryDataSourceImpl extensions that pass user id, page, size, order and direction
 * unchanged to remote services. Watch history and wish contents go to historyBffApiService, and
 * purchased contents go to purchaseV4ApiService. Each one returns the service call's result as is.
 */
package unnamed

internal suspend fun HistoryDataSourceImpl.requestWatchHistory(
    userId: String,
    page: Int,
    size: Int,
    order: String,
    direction: String,
) = this.historyBffApiService.fetchWatchHistory(
    userId,
    page,
    size,
    order,
    direction,
)

internal suspend fun HistoryDataSourceImpl.requestWishContents(
    userId: String,
    page: Int,
    size: Int,
    order: String,
    direction: String,
) = this.historyBffApiService.fetchWishContents(
    userId,
    page,
    size,
    order,
    direction,
)

internal suspend fun HistoryDataSourceImpl.requestPurchasedContents(
    userId: String,
    page: Int,
    size: Int,
    order: String,
    direction: String,
) = this.purchaseV4ApiService.fetchPurchasedContents(
    userId,
    page,
    size,
    order,
    direction,
)
