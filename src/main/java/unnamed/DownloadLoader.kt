/*
 * Maps content detail API replies into the app's movie, curation and episode models.
 * DownloadLoader wraps each call in runCatching, so any failure comes back as a failed Result.
 * This includes DownloadDataSource's IOException for a non-200 header or a missing body.
 * DownloadMapper picks its use case by kind and casts the built value to R. Null lists become
 * empty, and missing Y/N flags become false.
 */
package unnamed

import com.ralromex.core.data.remote.source.model.main.common.CommonContentInfo

/**
 * A case-insensitive check for "Y". Null or any other value gives false.
 */
private fun String?.isYes() = equals("Y", ignoreCase = true)

/** The movie screen's download check and curations, and the VOD player's episode pages (over the content detail API). */
class DownloadLoader(@JvmField val source: DownloadDataSource) : MovieContentRepository, VodEpisodeRepository {
    // Downloadable only when downloadableContentsYn is Y, in any case.
    override suspend fun checkDownload(contentId: String): Result<MovieDownloadAvailability> = runCatching {
        MovieDownloadAvailability(source.downloadable(contentId).downloadableContentsYn.isYes())
    }

    override suspend fun getCurations(type: String, contentId: String, size: Int, page: Int, sectionCount: Int): Result<CurationResponse> =
        runCatching {
            val body = source.curations(type, contentId, size, page, sectionCount)
            // Each movie's title is the name's ko field and its image is the first image's URL, or
            // empty. Live, hot and end are always false, and the channel is always null.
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
        // Asks for page 1 with size 1 in order "new". A single returned episode is enough to mark
        // the program playable.
        PlayableInfo(source.episodes(programCode, "new", 1, 1).result.orEmpty().isNotEmpty())
    }

    override suspend fun getEpisodes(pageNo: Int, pageSize: Int, programCode: String, order: String): Result<VodEpisodePage> = runCatching {
        val body = source.episodes(programCode, order, pageNo, pageSize)
        // When hasMore is Y, in any case, another page exists.
        VodEpisodePage(body.result.orEmpty().map { it.toEpisodeItem() }, body.hasMore.isYes())
    }

    // A null episode, program or channel stays null in the item. The id and vod_type are copied as
    // they are.
    private fun CommonContentInfo.toEpisodeItem(): VodEpisodeItem {
        val episode = episode?.let {
            Episode(it.code, it.name?.ko, it.display_title, it.synopsis?.ko, it.broadcast_date, it.duration, it.frequency, it.pip_cliptype, it.free_yn)
        }
        val program = program?.let {
            // The name and category1_name are kept only when they already are LocalizedName.
            // Otherwise they become null.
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

    /**
     * Kind 1 builds MoviePlayerData, kind 0 builds RelatedMovies, and any other kind builds
     * Recommendations. R is erased, so a mismatched R is not caught by this cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(param: String): Result<R> = runCatching {
        when (kind) {
            1 -> movie(param)
            // Related items prefer posterUrl and fall back to image. Both related and recommended
            // lists ask for PAGE_SIZE items.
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
        // The grade code comes from the movie when present, then from the reply's top level, and
        // is otherwise empty.
        val gradeCode = movie?.gradeCode ?: info.gradeCode.orEmpty()
        // A code that matches no AdultGrade gives gradeAge 0. For example, OVER_FIFTEEN's code
        // gives 15.
        val grade = AdultGrade.values().firstOrNull { it.code == gradeCode }
        // The id falls back from the movie's code to the reply's id and then to the requested
        // code. isFan likewise uses the reply's flag when the movie has none.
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
        /**
         * The page size for both the similar movie and the similar program requests.
         */
        const val PAGE_SIZE = 20
    }
}
