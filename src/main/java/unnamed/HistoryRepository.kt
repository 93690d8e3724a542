package unnamed

import com.ralromex.core.data.remote.source.HistoryRemoteDataSource
import com.ralromex.core.data.remote.source.model.history.PurchaseListResponseV3.PurchaseItemResponseV3

/**
 * The purchase history of HistoryFragment: one page of past purchases from the history remote
 * source, with the request's screen code from [holder] (as WatchHistoryUseCase sends it).
 */
class HistoryRepository(
    private val dataSource: HistoryRemoteDataSource,
    private val holder: StoreHolder,
) {
    suspend fun fetchPastPurchases(pageNo: Int, pageSize: Int): Result<PurchasedContents> = runCatching {
        dataSource.fetchPastPurchasedContentsV3(pageNo, pageSize, holder.languageCode(), "CSOD0200")
    }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }

    companion object {
        /** A purchase as the history list shows it; [index] is its position in the whole list. */
        fun toContentItem(index: Int, item: PurchaseItemResponseV3): ContentItem4 = ContentItem4(
            key = index,
            code = item.code.orEmpty(),
            uriString = item.linkUrl.orEmpty(),
            imageUrl = item.imageUrl.orEmpty(),
            title = item.title.orEmpty(),
            channel = item.purchaseType.orEmpty(),
            airTime = item.remainDate.orEmpty(),
            date = item.purchaseDate.orEmpty(),
        )
    }
}
