package unnamed

import com.ralromex.core.data.remote.source.service.ContentDetailApiService
import java.io.IOException

// The content detail API as the movie and VOD detail view models read it (SwitchingProvider cases 40 and
// 42: CoreComponent.downloadDataSource(), and the loaders and use cases built over it).

/**
 * The legacy content detail calls (movie, similar movies and programs, curations, download check,
 * episodes) with the request context's codes, as the other legacy repositories send them: the api key,
 * the locale's screen code, the OS code, the network and the carrier code.
 */
class DownloadDataSource(
    private val apiCallRunner: ApiCallRunner,
    private val service: ContentDetailApiService,
    private val request: StoreHolder,
) {
    private suspend fun <T : Any> legacy(what: String, call: suspend () -> LegacyResponse<T>): T {
        val response = apiCallRunner.execute<LegacyResponse<T>>(call)
        // A legacy reply whose header status is not 200, or that has no body, is a failure.
        if (!response.isSuccessful) throw IOException("$what failed: ${response.header?.status} ${response.header?.message}")
        return response.body ?: throw IOException("$what answered no body")
    }

    suspend fun movieInfo(movieCode: String): MovieInfoResponse = legacy("movie info") {
        service.fetchMovieInfo(movieCode, request.rebootModeValue(), request.getLocaleTag(), OS_CODE, request.carrierCode(), request.networkCode())
    }

    suspend fun similarMovies(contentId: String, pageSize: Int): SimilarMoviesResponse = legacy("similar movies") {
        service.fetchSimilarMovies(contentId, pageSize, request.rebootModeValue(), request.getLocaleTag(), OS_CODE)
    }

    suspend fun similarPrograms(contentId: String, pageSize: Int) = legacy("similar programs") {
        service.fetchRecommendSimilarProgram(contentId, pageSize, request.rebootModeValue(), request.getLocaleTag(), OS_CODE)
    }

    suspend fun curations(section: String, movieCode: String, moviesSize: Int, pageNo: Int, pageSize: Int): CurationMoviesResponse =
        legacy("movie curations") {
            service.fetchMovieCurations(section, movieCode, moviesSize, pageNo, pageSize, request.rebootModeValue(), request.getLocaleTag(),
                request.networkCode(), OS_CODE, request.carrierCode())
        }

    /** The movies in [order] (e.g. "viewDay", the day's most viewed), one page of them. */
    suspend fun movies(pageNo: Int, pageSize: Int, order: String): FilteredMoviesResponse = legacy("movie list") {
        service.fetchMovieListFilter(pageNo, pageSize, order, apiKey = request.rebootModeValue(), screenCode = request.getLocaleTag(),
            networkCode = request.networkCode(), osCode = OS_CODE, teleCode = request.carrierCode())
    }

    suspend fun downloadable(mediaCode: String): DownloadableInfoResponse = legacy("download inspect") {
        service.fetchDownloadableInfo(mediaCode, request.rebootModeValue())
    }

    suspend fun episodes(programCode: String, order: String, pageNo: Int, pageSize: Int): EpisodeListResponse = legacy("episode list") {
        service.fetchEpisodeList(programCode, order, pageNo, pageSize, "all", "all", request.rebootModeValue(), request.getLocaleTag(), OS_CODE,
            request.carrierCode(), request.networkCode())
    }

    /** The VOD information of an episode code (DownloadMapper kind 3). */
    suspend fun vodInfo(episodeCode: String): VodContentInfoResponse = legacy("vod info") {
        service.fetchVodInfo(episodeCode, request.rebootModeValue(), request.getLocaleTag(), OS_CODE, request.carrierCode(), request.networkCode())
    }

    /** The seasons of a season program code, as MovieRepository.fetchSeasonInfo reads them (DelegatingWrapper kind 12). */
    suspend fun seasons(seasonCode: String): SeasonResult {
        val response = legacy("season info") {
            service.fetchSeasonInfo(seasonCode, request.rebootModeValue(), request.getLocaleTag(), OS_CODE)
        }
        return SeasonResult(
            items = response.body?.result?.map { item ->
                SeasonItem(code = item.code ?: "", name = item.name, seasonEtcVodYn = item.seasonEtcVodYn, seasonNo = item.seasonNo)
            } ?: emptyList()
        )
    }

    companion object {
        /** The OS code the legacy API calls send (ContentInfoFetcher sends the same). */
        const val OS_CODE = "CSOD0200"
    }
}
