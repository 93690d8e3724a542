// The content detail API as the movie and VOD detail view models read it (SwitchingProvider cases 40 and
// 42: CoreComponent.downloadDataSource(), and the loaders and use cases built over it).
package unnamed

import com.ralromex.core.data.remote.source.model.main.common.CommonContentInfo
import com.ralromex.core.data.remote.source.service.ContentDetailApiService
import java.io.IOException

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

private fun String?.isYes() = equals("Y", ignoreCase = true)

/** The movie screen's download check and curations, and the VOD player's episode pages (over the content detail API). */
class DownloadLoader(@JvmField val source: DownloadDataSource) : MovieContentRepository, VodEpisodeRepository {
    override suspend fun checkDownload(contentId: String): Result<MovieDownloadAvailability> = runCatching {
        MovieDownloadAvailability(source.downloadable(contentId).downloadableContentsYn.isYes())
    }

    override suspend fun getCurations(type: String, contentId: String, size: Int, page: Int, sectionCount: Int): Result<CurationResponse> =
        runCatching {
            val body = source.curations(type, contentId, size, page, sectionCount)
            CurationResponse(body.result.orEmpty().map { section ->
                CurationSection(
                    section.curationType.orEmpty(),
                    section.curationName.orEmpty(),
                    section.movies.orEmpty().map { movie ->
                        CurationEntry(
                            code = movie.code.orEmpty(),
                            program = CurationProgram(movie.name?.ko.orEmpty()),
                            imageUrl = movie.image?.firstOrNull()?.url.orEmpty(),
                            channel = null,
                            rating = movie.gradeCode,
                            isLive = false,
                            isOnly = movie.tvingOriginalYn.isYes(),
                            isHot = false,
                            isEnd = false,
                            isExclusive = movie.tvingExclusiveYn.isYes(),
                            isFree = movie.freeYn.isYes(),
                        )
                    },
                )
            })
        }

    /** A program may play when its episode list holds an episode. */
    override suspend fun getPlayableInfo(programCode: String): Result<PlayableInfo> = runCatching {
        PlayableInfo(source.episodes(programCode, "new", 1, 1).result.orEmpty().isNotEmpty())
    }

    override suspend fun getEpisodes(pageNo: Int, pageSize: Int, programCode: String, order: String): Result<VodEpisodePage> = runCatching {
        val body = source.episodes(programCode, order, pageNo, pageSize)
        VodEpisodePage(body.result.orEmpty().map { it.toEpisodeItem() }, body.hasMore.isYes())
    }

    private fun CommonContentInfo.toEpisodeItem(): VodEpisodeItem {
        val episode = episode?.let {
            Episode(it.code, it.name?.ko, it.display_title, it.synopsis?.ko, it.broadcast_date, it.duration, it.frequency, it.pip_cliptype, it.free_yn)
        }
        val program = program?.let {
            Program2(it.image, it.code, it.name as? LocalizedName, it.category1_code, it.category1_name as? LocalizedName,
                it.tving_original_yn.isYes(), it.tving_exclusive_yn.isYes(), it.free_yn.isYes())
        }
        val vod = channel?.let { Channel(it.code, it.name?.ko) }
        // The badge marks a free episode.
        return VodEpisodeItem(id, vod_type, vod, episode, program, if (this.episode?.free_yn.isYes()) "FREE" else "")
    }
}

/**
 * The movie screen's use cases over the content detail API, by kind: 1 the movie's detail
 * (MoviePlayerData), 0 the related (similar) movies of a related key, 2 the recommended programs.
 */
class DownloadMapper<R>(@JvmField val source: DownloadDataSource, @JvmField val kind: Int) : ResultUseCase<String, R>, AnalyticsSender {
    /** As kind 3 (the VOD download screen, SwitchingProvider case 42): the VOD information of an episode code. */
    override suspend fun fetchContent(code: String): Result<VodContentInfo> = runCatching { source.vodInfo(code).toVodContentInfo() }

    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(param: String): Result<R> = runCatching {
        when (kind) {
            1 -> movie(param)
            0 -> RelatedMovies(source.similarMovies(param, PAGE_SIZE).result.orEmpty().map {
                MovieItemUi(it.code.orEmpty(), it.name.orEmpty(), it.posterUrl ?: it.image.orEmpty())
            })
            else -> Recommendations(source.similarPrograms(param, PAGE_SIZE).result.orEmpty().map {
                MovieItemUi(it.code.orEmpty(), it.name.orEmpty(), it.image.orEmpty())
            })
        } as R
    }

    private suspend fun movie(movieCode: String): MoviePlayerData {
        val info = source.movieInfo(movieCode)
        val movie = info.movie
        val gradeCode = movie?.gradeCode ?: info.gradeCode.orEmpty()
        val grade = AdultGrade.values().firstOrNull { it.code == gradeCode }
        return MoviePlayerData(
            id = movie?.code ?: info.id ?: movieCode,
            title = movie?.name?.ko.orEmpty(),
            category = movie?.category1Name?.ko.orEmpty(),
            genre = movie?.category2Name?.ko.orEmpty(),
            duration = (movie?.duration ?: 0).toLong(),
            gradeText = "",
            gradeAge = when (grade) {
                AdultGrade.OVER_SEVEN -> 7
                AdultGrade.OVER_TWELVE -> 12
                AdultGrade.OVER_FIFTEEN -> 15
                AdultGrade.OVER_NINETEEN -> 19
                else -> 0
            },
            ageCode = gradeCode,
            isExclusive = movie?.tvingExclusiveYn.isYes(),
            isFree = movie?.freeYn.isYes(),
            isFan = (movie?.fanYn ?: info.fanYn).isYes(),
            relatedKey = movie?.code ?: movieCode,
            noticeTitle = null,
            noticeMessage = null,
        )
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
