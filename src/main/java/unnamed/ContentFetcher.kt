/*
 * Wraps two repository lookups, popular keywords and auto-complete for a key, in Result, so
 * ordinary exceptions become failures.
 */
package unnamed

import java.util.concurrent.CancellationException

class ContentFetcher(private val repository: AppDataManager) {
    suspend fun fetch(): Result<Any?> =
        try {
            Result.success(repository.fetchPopularKeywords())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun fetchByKey(key: String): Result<Any?> =
        try {
            Result.success(repository.fetchAutoComplete(key))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
