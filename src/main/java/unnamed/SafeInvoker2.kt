/*
 * Runs the MovieRepository fetch picked by mode, returning its value or exception as a Result.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class SafeInvoker2(
    val service: MovieRepository,
    val mode: Int,
) {
    suspend operator fun invoke(id: String): Result<Any?> {
        try {
            // Modes other than 0, 1 or 2 call fetchVodInfo.
            val result: Any? = when (mode) {
                0 -> service.fetchEditionMovies(id)
                1 -> service.fetchMovieInfo(id)
                2 -> service.fetchSimilarMovies(id, 20)
                else -> service.fetchVodInfo(id)
            }
            return Result.success(result)
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates rather than becoming a failure.
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
