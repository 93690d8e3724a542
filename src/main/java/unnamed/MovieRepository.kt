/*
 * Turns movie, VOD, episode, season and curation replies from ContentRepositoryImpl into flat UI
 * models, filling each request with session values read from StoreHolder at call time.
 * Dependencies live in one parts array indexed by role, beside a kind number set by whichever
 * constructor built the object; the four-argument form stores them at indexes 0 to 3 with kind 0.
 * Each fetch reads session values such as rebootModeValue afresh, makes one API call, then maps
 * nullable reply fields to defaults: missing text mostly becomes "", missing numbers 0, and most Y
 * flags true only on "Y" in any case. Relative image paths are joined to a fixed image host by
 * toImageUrl, either the member form in the class or the private top-level form used by
 * toVodContentInfo.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The private primary constructor takes the raw parts array and kind, so callers go through the
 * typed secondary constructors, which fix the order of the parts in the array.
 */
class MovieRepository private constructor(
    private val parts: Array<Any?>,
    @JvmField val kind: Int,
) : AnalyticsSender {
    /**
     * The argument order here fixes the indexes the role getters read: session 0,
     * CheckWhiteListUseCase 1, API service 2, host provider 3, always with kind 0.
     */
    constructor(
        userSession: StoreHolder,
        imageConfig: CheckWhiteListUseCase,
        apiService: ContentRepositoryImpl,
        hostProvider: HostProvider,
    ) : this(arrayOf(userSession, imageConfig, apiService, hostProvider), 0)

    /** The more-bands screen's form (SwitchingProvider case 27, kind 15): the API holder, the page's web bridge and the band-page holder. */
    constructor(apiServiceHolder: ApiServiceHolder, pageWebBridge: BillingWebBridge, pages: MultiTypeHolder, kind: Int) :
        this(arrayOf(apiServiceHolder, pageWebBridge, pages), kind)

    // Each role reads its part by casting, as the other multi-kind classes do: a part of another kind throws.
    private val userSession: StoreHolder get() = parts[0] as StoreHolder
    /**
     * Like the other role getters, this reads the array on every access instead of caching, so
     * each call sees whatever sits at that index now.
     */
    private val imageConfig: CheckWhiteListUseCase get() = parts[1] as CheckWhiteListUseCase
    private val apiService: ContentRepositoryImpl get() = parts[2] as ContentRepositoryImpl
    private val hostProvider: HostProvider get() = parts[3] as HostProvider

    /**
     * runCatching turns any exception from the request or from the mapping into a failed Result,
     * so callers of fetchContent receive errors as values rather than throws.
     */
    override suspend fun fetchContent(code: String): Result<VodContentInfo> = runCatching { fetchVodInfo(code) }

    /** The start's init state (StartupViewModel's apiClient slot): the session renewed through the account token call, with its result. */
    suspend fun loadInitState(): InitState = InitLoaded(runCatching { userSession.accountToken() })

    /**
     * Only seasonCode reaches the request; the season lookup goes through fetchSeasonInfo and its
     * outcome is wrapped in a Result.
     */
    suspend fun getSeasons(seasonCode: String, programCode: String): Result<SeasonResult> =
        runCatching { fetchSeasonInfo(seasonCode) }

    /**
     * The content id is sent as the episode code together with the fixed os code CSOD0200 and the
     * session's key, locale tag, carrier and network; the reply is mapped by toVodContentInfo at
     * the end of this file.
     */
    suspend fun fetchVodInfo(contentId: String): VodContentInfo {
        val response = apiService.fetchVodInfo(
            episodeCode = contentId,
            apiKey = userSession.rebootModeValue(),
            screenCode = userSession.getLocaleTag(),
            osCode = "CSOD0200",
            teleCode = userSession.carrierCode(),
            networkCode = userSession.networkCode()
        )

        return response.toVodContentInfo()
    }
    /**
     * Only the media code and API key are sent; a null reply code becomes "", and the downloadable
     * flag is true only when the reply says "Y" in any case, so null or any other text gives
     * false.
     */
    suspend fun fetchDownloadInfo(contentId: String): DownloadableInfo {
        val response = apiService.fetchDownloadableInfo(
            mediaCode = contentId,
            apiKey = userSession.rebootModeValue()
        )

        return DownloadableInfo(
            code = response.code ?: "",
            isDownloadableContent = response.downloadableContentsYn?.equals("Y", ignoreCase = true) == true
        )
    }

    /**
     * The arguments reach the API under other names: startNo goes out as curationSection, count as
     * movieCode and categoryCode as moviesSize, while pageNo and pageSize pass through unchanged.
     */
    suspend fun fetchMovieCurations(
        startNo: String,
        count: String,
        categoryCode: Int,
        pageNo: Int,
        pageSize: Int
    ): CurationMovies {
        val response = apiService.fetchMovieCurations(
            apiKey = userSession.rebootModeValue(),
            screenCode = userSession.getLocaleTag(),
            networkCode = userSession.networkCode(),
            moviesSize = categoryCode,
            pageNo = pageNo,
            pageSize = pageSize,
            curationSection=startNo,
            movieCode=count,
            osCode="CSOD0200",
            teleCode = userSession.carrierCode()
        )

        // A null result list or a null movie list inside a curation becomes an empty list, so
        // callers never need null checks on results or movies.
        return CurationMovies(
            results = response.result?.map { item ->
                Curation(
                    curationType = item.curationType ?: "",
                    curationName = item.curationName ?: "",
                    movies = item.movies?.map { m ->
                        val imageUrl = m.image?.lastOrNull { it.code == "CAIM2100" }?.url
                            ?: m.image?.firstOrNull()?.url
                            ?: ""

                        // The image is the last entry coded CAIM2100, otherwise the first image of
                        // any code, otherwise ""; this URL is kept as the reply gives it, without
                        // the image host that fetchMovieListFilter adds.
                        Movie(
                            type = m.type ?: "",
                            code = m.code ?: "",
                            duration = m.duration?.toFloat() ?: 0.0f,
                            isFree = m.freeYn?.equals("Y", ignoreCase = true) == true,
                            gradeCode = m.gradeCode ?: "",
                            isAdult = m.adultYn?.equals("Y", ignoreCase = true) == true,
                            // name 객체에 ko 값으로 채워 넣기
                            name = MovieName(ko = m.name?.ko ?: ""),
                            quality = m.quality ?: "",
                            imageUrl = imageUrl,
                            isDirectVer = m.directVerYn?.equals("Y", ignoreCase = true) == true,
                            isDubVer = m.dubVerYn?.equals("Y", ignoreCase = true) == true,
                            isSubtitleVer = m.subtitleVerYn?.equals("Y", ignoreCase = true) == true,
                            movieCode = m.movieCode ?: "",
                            isTvingOriginal = m.tvingOriginalYn?.equals("Y", ignoreCase = true) == true,
                            isTvingExclusive = m.tvingExclusiveYn?.equals("Y", ignoreCase = true) == true,
                            billingPackageTag = m.billingPackageTag ?: ""
                        )
                    } ?: emptyList()
                )
            } ?: emptyList(),
        )
    }

    /**
     * Builds the detail model from the nested movie object, falling back to top-level reply fields
     * for the grade code and both images when the movie lacks them.
     */
    suspend fun fetchMovieInfo(movieId: String): MovieInfo {
        val response = apiService.fetchMovieInfo(
            movieCode = movieId,
            apiKey = userSession.rebootModeValue(),
            screenCode = userSession.getLocaleTag(),
            osCode = "CSOD0200",
            teleCode = userSession.carrierCode(),
            networkCode = userSession.networkCode()
        )
        val movie = response.movie
        // The movie's own grade code wins; the reply-level one is used only when the movie or its
        // code is null, and the chosen value also drives isSeries below.
        val gradeCode = movie?.gradeCode ?: response.gradeCode

        // A null movie or image list becomes empty, so findFirstValue finds nothing and the
        // reply-level image fields are used.
        val images = movie?.image ?: emptyList()

        // The vertical image tries the codes in primaryCodes in order, then the reply's
        // movieVerticalImage; the horizontal one below does the same with secondaryCodes and
        // movieHorizontalImage.
        val vImg = findFirstValue(
            images,
            primaryCodes
        ) ?: response.movieVerticalImage

        val hImg = findFirstValue(
            images,
            secondaryCodes
        ) ?: response.movieHorizontalImage

        return MovieInfo(
            movieCode = movie?.code ?: "",
            seasonMovieCode = movie?.seasonMovieCode ?: "",
            movieTitle = movie?.name?.ko ?: "",
            gradeCode = gradeCode ?: "",
            categoryCode1 = movie?.category1Code ?: "",
            category1 = movie?.category1Name?.ko ?: "",
            category2 = movie?.category2Name?.ko ?: "",
            productionYear = movie?.productYear ?: 0,
            releaseDate = movie?.releaseDate?.let {
                // New SimpleDateFormat instances are made on each call because the class is not
                // thread-safe and must not be shared between coroutines.
                try {
                    val inputFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
                    val outputFormat = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
                    // The release date is turned into text first, so a value 20240315 becomes
                    // "2024.03.15"; text that cannot be parsed throws and the catch yields "".
                    val parsedDate = inputFormat.parse(it.toString())
                    outputFormat.format(parsedDate)
                } catch (e: Exception) {
                    ""
                }
            } ?: "",
            duration = movie?.duration ?: 0,
            movieStory = movie?.story?.ko ?: "",
            actorList = movie?.actor ?: emptyList(),
            directorList = movie?.director ?: emptyList(),
            movieImageUrlH = hImg?.toImageUrl() ?: "",
            movieImageUrlV = vImg?.toImageUrl() ?: "",
            packgeTag = movie?.billingPackageTag ?: "",
            billingPackageId = response.billingPackageId?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "",
            supportInfo = response.supportInfo?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "",
            isCineSame = movie?.cineSameYn?.equals("Y", ignoreCase = true) == true,
            isFirstOpen = movie?.firstOpenYn?.equals("Y", ignoreCase = true) == true,
            directVerYn = movie?.directVerYn?.equals("Y", ignoreCase = true) == true,
            dubVerYn = movie?.dubVerYn?.equals("Y", ignoreCase = true) == true,
            subTitleVerYn = movie?.subtitleVerYn?.equals("Y", ignoreCase = true) == true,
            eventYn = movie?.eventYn?.equals("Y", ignoreCase = true) == true,
            isTvingOriginal = movie?.tvingOriginalYn?.equals("Y", ignoreCase = true) == true,
            isTvingExclusive = movie?.tvingExclusiveYn?.equals("Y", ignoreCase = true) == true,
            isFanMovie = response.fanYn?.equals("Y", ignoreCase = true) == true, // string 타입으로 정의되어 있으니 Y 인지 확인
            isSeries = gradeCode == "CMMG0400" || gradeCode == "CMMG0500", // 이미 Boolean 타입
            isCc = movie?.koCcYn?.equals("Y", ignoreCase = true) == true,
            skipSec = movie?.skipSec?.toIntOrNull()?: 0
        )
    }
    /**
     * The code lists are in priority order: findFirstValue returns the URL of the earliest listed
     * code that the images carry, not the first image in reply order.
     */
    companion object {
        val primaryCodes = listOf("CAIM2100", "CAIM0500", "CAIM0800")

        val secondaryCodes = listOf("CAIM0400", "CAIM0700", "CAIM0200")

        /**
         * Entries with a null code, or with a null or blank URL, are dropped before lookup, and
         * toMap keeps the last URL when a code repeats. Example: images (CAIM2100, ""), (CAIM0500,
         * "/a"), (CAIM0500, "/b") with primaryCodes give "/b", since the blank CAIM2100 entry is
         * skipped.
         */
        fun findFirstValue(
            list: List<MovieInfoResponse.ImageResponse>,
            targetCodes: List<String>
        ): String? {
            // 리스트를 code-url 맵으로 한 번만 변환
            val codeToUrlMap = list.mapNotNull {
                it.code?.let { code -> it.url?.takeIf { url -> !url.isBlank() }?.let { url -> code to url } }
            }.toMap()

            return targetCodes.firstNotNullOfOrNull { codeToUrlMap[it] }
        }
    }

    /**
     * The movie id is sent as the season code; every null text field in an item becomes "" and
     * every flag is true only for "Y" in any case.
     */
    suspend fun fetchEditionMovies(movieId: String): EditionMoviesResult {
        val response = apiService.fetchEditionMovies(
            seasonCode = movieId,
            apiKey = userSession.rebootModeValue(),
            screenCode = userSession.getLocaleTag(),
            osCode = "CSOD0200"
        )

        return EditionMoviesResult(
            items = response.items?.map { item ->
                EditionMovie(
                    movieId = item.id ?: "",
                    title = item.title ?: "",
                    posterUrl = item.posterUrl ?: "",
                    isFree = item.isFree?.equals("Y", ignoreCase = true) == true,
                    isAdult = item.isAdult?.equals("Y", ignoreCase = true) == true,
                    isDub = item.isDub?.equals("Y", ignoreCase = true) == true,
                    isSubtitle = item.isSubtitle?.equals("Y", ignoreCase = true) == true,
                    isDirectVer = item.isDirectVer?.equals("Y", ignoreCase = true) == true,
                    isOriginal = item.isTvingOriginal?.equals("Y", ignoreCase = true) == true,
                    isExclusive = item.isTvingExclusive?.equals("Y", ignoreCase = true) == true,
                    isMovieExclusive = item.isMovieExclusive?.equals("Y", ignoreCase = true) == true,
                    isHd = item.isHd?.equals("Y", ignoreCase = true) == true,
                    isSale = item.isSale?.equals("Y", ignoreCase = true) == true,
                    isGuest = item.isGuest?.equals("Y", ignoreCase = true) == true,
                    quality = item.quality ?: "",
                    gradeCode = item.grade ?: ""
                )
            } ?: emptyList()
        )
    }

    /**
     * 에피소드 리스트를 가져오는 함수
     */
    suspend fun fetchEpisodeList(
        programId: String,
        offset: Int,
        limit: Int,
        order: String
    ): EpisodeListResult {
        // offset and limit are sent as pageNo and pageSize as given, with order passed through
        // unchanged.
        val response = apiService.fetchEpisodeList(
            apiKey = userSession.rebootModeValue(),
            screenCode = userSession.getLocaleTag(),
            osCode = "CSOD0200",
            programCode = programId,
            order = order,
            pageNo = offset,
            pageSize = limit,
            teleCode = userSession.carrierCode(),
            networkCode = userSession.networkCode()
        )

        // hasMore compares "y" with the reply ignoring case, so a null or any other value means no
        // further page.
        return EpisodeListResult(
            episodes = response.result?.mapNotNull { item ->
                if (item == null) return@mapNotNull null
                // The image host is read once for each non-null item and used only to prefix
                // relative image paths below.
                val imageHost = hostProvider.imageHost()
                // Fields here stay nullable and are copied raw, unlike the other mappers; the
                // image is taken from the episode by code CAIE0400, else the first program image
                // whose code is in CaipErrorCodes.codes with a non-empty URL, else the channel by
                // code CAIC1500.
                EpisodeListItem(
                    watchInfo = item.id,
                    gradeCode = item.grade_code,
                    episode = item.episode?.let {
                        Episode3(
                            episodeCode = it.code,
                            contentTitle = it.name?.ko,
                            displayTitle = it.display_title,
                            contentSubTitle = it.synopsis?.ko,
                            broadcastDateTime = it.broadcast_date,
                            contentPlayTime = it.duration,
                            frequency = it.frequency,
                            pipCliptype = it.pip_cliptype,
                            freeYn = it.free_yn // 에피소드 무료 여부
                        )
                    },
                    program = item.program?.let {
                        ProgramInfo(
                            programCode = it.code,
                            programName = it.name?.ko,
                            productionYear = it.product_year,
                            category1Name = it.category1_name?.ko
                        )
                    },
                    channel = item.channel?.let {
                        Channel(
                            code = it.code,
                            name = it.name?.ko
                        )
                    },
                    movieImg = (item.episode?.image?.let { episodeImage ->
                        ChannelUtils.findValue("CAIE0400", episodeImage)
                    } ?: item.program?.image?.let { programImages ->
                        CaipErrorCodes.codes.firstNotNullOfOrNull { code ->
                            programImages.find { it.code == code }?.url?.takeIf { it.isNotEmpty() }
                        }
                    } ?: item.channel?.image?.let { channelImages ->
                        ChannelUtils.findValue("CAIC1500", channelImages)
                    })?.let { imgUrl ->
                        if (imgUrl.startsWith("http", false)) {
                            // The check is case-sensitive and also matches https, so absolute URLs
                            // are kept; a path such as "/e/1.jpg" gets imageHost in front, and no
                            // image at all gives "".
                            imgUrl
                        } else {
                            "${imageHost}${imgUrl}"
                        }
                    } ?: ""
                )
            } ?: emptyList(),
            hasMore = "y".equals(response.hasMore, ignoreCase = true)
        )
    }

    /**
     * categoryCode is sent as the order parameter, and offset and limit as pageNo and pageSize.
     */
    suspend fun fetchMovieListFilter(
        offset: Int,
        limit: Int,
        categoryCode: String
    ): FilteredMoviesResult {
        val response = apiService.fetchMovieListFilter(
            pageNo = offset,
            pageSize = limit,
            order = categoryCode,
            apiKey = userSession.rebootModeValue(),
            screenCode = userSession.getLocaleTag(),
            osCode = "CSOD0200",
            networkCode = userSession.networkCode(),
            teleCode = userSession.carrierCode()
        )

        return FilteredMoviesResult(
            items = response.result?.map { item ->
                val m = item.movie
                // The grade code feeds both gradeCode and isAdult; isAdult is true for an adult
                // flag of "Y" or for grade CMMG0400 or CMMG0500.
                val code = m?.gradeCode ?: ""

                // 이미지 로직 분리
                val imageUrl = m?.image?.let { list ->
                    list.lastOrNull { it.code == "CAIM2100" }?.url?.toImageUrl()
                        ?: list.firstOrNull()?.url?.toImageUrl()
                } ?: ""

                // The image URL goes through toImageUrl, so a blank CAIM2100 URL gives "" at once
                // instead of falling back to the first image; only a null URL falls through.
                FilteredMovie(
                    code = m?.code ?: "",
                    title = m?.name?.ko ?: "",
                    imageUrl = imageUrl,
                    gradeCode = code,
                    billingPackageTag = m?.billingPackageTag ?: "",
                    isFree = m?.freeYn?.equals("Y", ignoreCase = true) == true,
                    isAdult = m?.adultYn?.equals("Y", ignoreCase = true) == true || code == "CMMG0400" || code == "CMMG0500",
                    isOriginal = m?.platformOriginalYn?.equals("Y", ignoreCase = true) == true,
                    isExclusive = m?.platformExclusiveYn?.equals("Y", ignoreCase = true) == true,
                    isDirectVer = m?.directVerYn?.equals("Y", ignoreCase = true) == true,
                    isDubVer = m?.dubVerYn?.equals("Y", ignoreCase = true) == true
                )
            } ?: emptyList(),
            hasMore = response.hasMore?.equals("Y", ignoreCase = true) == true
        )
    }

    /**
     * The id is sent as the season code; a missing body or result gives an empty item list, a null
     * code becomes "", and name, seasonEtcVodYn and seasonNo pass through as they are.
     */
    suspend fun fetchSeasonInfo(movieId: String): SeasonResult {
        val response = apiService.fetchSeasonInfo(
            seasonCode = movieId,
            apiKey = userSession.rebootModeValue(),
            screenCode = userSession.getLocaleTag(),
            osCode = "CSOD0200"
        )

        return SeasonResult(
            items = response.body?.result?.map { item ->
                SeasonItem(

                    code = item.code ?: "",
                    name = item.name,
                    seasonEtcVodYn = item.seasonEtcVodYn,
                    seasonNo = item.seasonNo ?: null
                )
            } ?: emptyList()
        )
    }

    /**
     * Text fields default to "", count to 0 and timestamp to 0L, flags are true only for "Y" in
     * any case, and a missing recommendation UUID becomes "".
     */
    suspend fun fetchSimilarMovies(
        movieId: String,
        limit: Int
    ): SimilarMoviesResult {
        val response = apiService.fetchSimilarMovies(
            contentId = movieId,
            pageSize = limit,
            apiKey = userSession.rebootModeValue(),
            screenCode = userSession.getLocaleTag(),
            osCode = "CSOD0200"
        )

        return SimilarMoviesResult(
            result = response.result?.map { item ->
                SimilarMovie(
                    code = item.code ?: "",
                    name = item.name ?: "",
                    adultYn = item.adultYn?.equals("Y", ignoreCase = true) == true,
                    subtitleVerYn = item.subtitleVerYn?.equals("Y", ignoreCase = true) == true,
                    image = item.image ?: "",
                    freeYn = item.freeYn?.equals("Y", ignoreCase = true) == true,
                    tvingExclusiveYn = item.tvingExclusiveYn?.equals("Y", ignoreCase = true) == true,
                    productYear = item.productYear ?: "",
                    genre = item.genre ?: "",
                    releaseDate = item.releaseDate ?: "",
                    directVerYn = item.directVerYn?.equals("Y", ignoreCase = true) == true,
                    dubVerYn = item.dubVerYn?.equals("Y", ignoreCase = true) == true,
                    billingPackageTag = item.billingPackageTag ?: "",
                    story = item.story ?: "",
                    eventYn = item.eventYn?.equals("Y", ignoreCase = true) == true,
                    count = item.count ?: 0,
                    timestamp = item.timestamp ?: 0L,
                    posterUrl = item.posterUrl ?: "",
                    isSale = item.salePackageYn?.equals("Y", ignoreCase = true) == true,
                    isFan = item.fanYn?.equals("Y", ignoreCase = true) == true,
                    isKids = item.kidsYn?.equals("Y", ignoreCase = true) == true,
                    isHd = item.hdYn?.equals("Y", ignoreCase = true) == true
                )
            } ?: emptyList<SimilarMovie>(),
            recommendationUUID = response.recommendationUuid ?: ""
        )
    }
    /**
     * Inside the class this member extension is the one resolved, before the private top-level
     * twin; whitespace-only text counts as blank and gives "".
     */
    fun String.toImageUrl(): String {
        if (isBlank()) return ""
        // The path is appended directly after the host with no separator added, so it must bring
        // its own leading slash.
        return "https://image.example$this"
    }
}

/** The VOD information of a VOD info reply, as MovieRepository.fetchVodInfo and DownloadMapper's kind 3 (SwitchingProvider case 42) read it. */
internal fun VodContentInfoResponse.toVodContentInfo(): VodContentInfo {
        // The episode, program and channel parts may each be null, and every field below reads
        // them through safe calls, so a reply missing any of them still maps.
        val response = this
        val episode = response.episode
        val program = response.program
        val channel = response.channel

        // episodeCode and contentCode both take the episode code; the grade code falls back from
        // episode to program to the reply level.
        return VodContentInfo(
            episodeCode = episode?.code,
            programCode = program?.code,
            programName = program?.name?.ko,
            channelCode = channel?.code,
            channelName = channel?.name?.ko,
            contentCode = episode?.code,
            gradeCode = episode?.gradeCode ?: program?.gradeCode ?: response.gradeCode,
            episodeName = episode?.name?.ko,
            episodeSynopsis = episode?.synopsis?.ko,
            synopsis = program?.synopsis?.ko,
            broadcastDateTime = episode?.broadcastDatetime?.let {
                // The converted time is kept only when above zero, so a result of 0 or less
                // becomes null rather than a zero timestamp.
                DurationUtils.toSeconds(it)
            }?.takeIf { it > 0 },
            duration = episode?.duration?.toLong() ?: 0L,
            fanContent = program?.fanYn?.equals("Y", ignoreCase = true) == true,
            posterImageUrl = program?.image?.find { it?.code == "CAIP0900" }?.url?.toImageUrl(),
            directorsFormatted = program?.director?.takeIf { it.isNotEmpty() }?.joinToString(", "),
            actorsFormatted = program?.actor?.takeIf { it.isNotEmpty() }?.joinToString(", "),
            directors = program?.director,
            actors = program?.actor,
            subGenre = program?.category2Name?.ko,
            broadcastWeek = program?.broadWeek,
            broadcastState = program?.broadState,
            broadcastHour = program?.broadHour,
            broadcastMinute = program?.broadMinu,
            koccContent = episode?.koCcYn?.equals("Y", ignoreCase = true) == true,
            tvingOriginal = program?.tvingOriginalYn?.equals("Y", ignoreCase = true) == true,
            tvingExclusive = program?.tvingExclusiveYn?.equals("Y", ignoreCase = true) == true,
            clipType = episode?.pipCliptype,
            mainCategoryCode = program?.category1Code,
            genre = episode?.category1Name?.ko?.takeIf { it.isNotBlank() } ?: program?.category1Name?.ko,
            seasonProgramCode = program?.seasonPgmCode,
            episodeSort = program?.episodeSort ?: 0,
            episodeImageUrl = response.episodeImage?.toImageUrl(),
            programHorizontalImageUrl = response.programHorizontalImage?.toImageUrl(),
            programVerticalImageUrl = response.programVerticalImage?.toImageUrl(),
            billingPackageIds = response.billingPackageId?.joinToString(",")
        )
}

/** A blank path gives ""; the path is appended to the image host as is (MovieRepository.toImageUrl). */
private fun String.toImageUrl(): String = if (isBlank()) "" else "https://image.example$this"
