package unnamed

import com.ralromex.core.data.remote.source.service.ContentDetailApiService

/*
 * The content-detail API calls that ContentRepositoryImpl hands to its ApiCallRunner, one per data
 * source method, in the argument order of that method. Each reads the API service from the
 * repository's second slot, as ContentInfoLoader does, and returns the service's response.
 */

private val ContentRepositoryImpl.contentDetailApi: ContentDetailApiService
    get() = second as ContentDetailApiService

/** The edition movies (kind 0) or the program season info (kind 1) of a season code. */
class ContentDetailFetchLambda(
    private val repository: ContentRepositoryImpl,
    private val seasonCode: String,
    private val apiKey: String,
    private val screenCode: String,
    private val osCode: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        0 -> repository.contentDetailApi.fetchEditionMovies(seasonCode, apiKey, screenCode, osCode)
        else -> repository.contentDetailApi.fetchSeasonInfo(seasonCode, apiKey, screenCode, osCode)
    }
}

/** A movie's curations, each with up to moviesSize movies, paged by pageNo and pageSize. */
class ContentListFetchSuspend2(
    private val repository: ContentRepositoryImpl,
    private val curationSection: String,
    private val movieCode: String,
    private val moviesSize: Int,
    private val pageNo: Int,
    private val pageSize: Int,
    private val apiKey: String,
    private val screenCode: String,
    private val networkCode: String,
    private val osCode: String,
    private val teleCode: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.contentDetailApi.fetchMovieCurations(
        curationSection, movieCode, moviesSize, pageNo, pageSize, apiKey, screenCode, networkCode, osCode, teleCode
    )
}

/** The movie list, paged and sorted by order, with the service's default filters. */
class MovieListFilterSuspend(
    private val repository: ContentRepositoryImpl,
    private val pageNo: Int,
    private val pageSize: Int,
    private val order: String,
    private val apiKey: String,
    private val screenCode: String,
    private val networkCode: String,
    private val osCode: String,
    private val teleCode: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.contentDetailApi.fetchMovieListFilter(
        pageNo = pageNo,
        pageSize = pageSize,
        order = order,
        apiKey = apiKey,
        screenCode = screenCode,
        networkCode = networkCode,
        osCode = osCode,
        teleCode = teleCode,
    )
}

/** The movies similar to a content. */
class SimilarMoviesSuspend(
    private val repository: ContentRepositoryImpl,
    private val contentId: String,
    private val pageSize: Int,
    private val apiKey: String,
    private val screenCode: String,
    private val osCode: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        repository.contentDetailApi.fetchSimilarMovies(contentId, pageSize, apiKey, screenCode, osCode)
}

/** Whether a media can be downloaded, and how. */
class DownloadableInfoCall(
    private val repository: ContentRepositoryImpl,
    private val mediaCode: String,
    private val apiKey: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.contentDetailApi.fetchDownloadableInfo(mediaCode, apiKey)
}
