package unnamed

import com.ralromex.core.data.remote.source.HistoryRemoteDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The watch record of one media, which the detail screen observes (Fetch.kt, case 16); named
 * apart from the purchase-history HistoryRepository. The record is the media's entry in the first
 * page of the watch history, or null when it is not there.
 */
class WatchRecordRepository(
    private val dataSource: HistoryRemoteDataSource,
    private val holder: StoreHolder,
) {
    fun observe(mediaCode: String, refresh: Boolean): Flow<WatchHistoryItem?> = flow {
        val page = dataSource.fetchWatchHistory("", 1, PAGE_SIZE, holder.languageCode(), "CSOD0200")
        emit(page.items.firstOrNull { it.code == mediaCode })
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
