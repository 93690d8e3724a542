/*
 * Loads and clears a user's history lists through a history data source and returns each outcome
 * as a Result. The kind given at construction picks between watch history and wished contents, and
 * the holder supplies the request's language code.
 */
package unnamed

import com.ralromex.core.data.remote.source.HistoryRemoteDataSource
import java.util.concurrent.CancellationException

class WatchHistoryUseCase(
    val repository: WatchHistorySources,
    val kind: Int,
) {
    /**
     * kind 1 fetches watch history and any other kind fetches wish contents. Both calls send
     * sortBy, offset, limit, the holder's language code and the same fixed code.
     */
    suspend fun fetchByKind(offset: Int, limit: Int, sortBy: String): Result<Any> = try {
        val result = if (kind == 1) {
            val holder = repository.holder as StoreHolder
            (repository.repository as HistoryRemoteDataSource).fetchWatchHistory(
                sortBy,
                offset,
                limit,
                holder.languageCode(),
                "CSOD0200"
            )
        } else {
            val holder = repository.holder as StoreHolder
            (repository.repository as HistoryRemoteDataSource).fetchWishContents(
                sortBy,
                offset,
                limit,
                holder.languageCode(),
                "CSOD0200"
            )
        }
        Result.success(result)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** Delete all watch history items. */
    suspend fun clearWatchHistory(onSynchronousError: HistoryType): Result<Any> = try {
        val result = (repository.repository as HistoryRemoteDataSource)
            .deleteAllWatchHistory(onSynchronousError)
        Result.success(result)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/** The history data source and the store that gives the request's screen code. */
class WatchHistorySources(val holder: StoreHolder, val repository: HistoryRemoteDataSource)
