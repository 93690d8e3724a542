package unnamed

import java.util.concurrent.CancellationException

class SuspendServiceCaller(val service: MovieRepository) {

    suspend fun requestText(text: String): Result<DownloadInfo> =
        try {
            Result.success(service.fetchDownloadInfo(text))
        } catch (serviceException: CancellationException) {
            throw serviceException
        } catch (serviceException: Exception) {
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
        first: Int,
        second: Int,
        third: String,
        fourth: String
    ): Result<EpisodeListResult> =
        try {
            Result.success(service.fetchEpisodeList(first, second, third, fourth))
        } catch (serviceException: CancellationException) {
            throw serviceException
        } catch (serviceException: Exception) {
            Result.failure(serviceException)
        }
}
