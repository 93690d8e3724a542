/*
 * Wraps the result or exception of fetchRecommendedKeywords in a Result.
 */
package unnamed

import java.util.concurrent.CancellationException

class SafeSuspendCall(val target: AppDataManager) {
    suspend fun callSafely(): Result<Any?> = try {
        Result.success(target.fetchRecommendedKeywords())
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of becoming a failure
        // Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
