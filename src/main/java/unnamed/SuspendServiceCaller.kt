/*
 * Wraps three MovieRepository suspend calls so that a failure comes back as Result.failure instead
 * of being thrown. Each method rethrows CancellationException first, so coroutine cancellation
 * still propagates and is not recorded as a failed result.
 */
package unnamed

import java.util.concurrent.CancellationException

class SuspendServiceCaller(val service: MovieRepository) {

    suspend fun requestText(text: String): Result<DownloadableInfo> =
        try {
            Result.success(service.fetchDownloadInfo(text))
        } catch (serviceException: CancellationException) {
            throw serviceException
        } catch (serviceException: Exception) {
            // Only Exception subclasses are captured; an Error still propagates to the caller.
            Result.failure(serviceException)
        }

    suspend fun requestPage(
        first: String,
        second: String,
        third: Int,
        fourth: Int,
        fifth: Int
    ): Result<CurationMovies> =
        try {
            // The cast to CurationMovies sits inside the try, so a value of another type ends as a
            // ClassCastException failure.
            Result.success(
                service.fetchMovieCurations(
                    first,
                    second,
                    third,
                    fourth,
                    fifth
                ) as CurationMovies
            )
        } catch (serviceException: CancellationException) {
            throw serviceException
        } catch (serviceException: Exception) {
            Result.failure(serviceException)
        }

    suspend fun requestValue(
        programId: String,
        offset: Int,
        limit: Int,
        order: String
    ): Result<EpisodeListResult> =
        try {
            Result.success(service.fetchEpisodeList(programId, offset, limit, order))
        } catch (serviceException: CancellationException) {
            throw serviceException
        } catch (serviceException: Exception) {
            Result.failure(serviceException)
        }
}
