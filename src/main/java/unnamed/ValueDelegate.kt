package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Writes the web view model's values into [WebViewSettings]. */
class ValueDelegate(private val settings: WebViewSettings) : RankingRepository {
    /** The media menu's (DI case 26): the search history store, with values of its own. */
    constructor(store: SearchHistoryStore) : this(WebViewSettings()) {
        searchHistoryStore = store
    }

    var searchHistoryStore: SearchHistoryStore? = null

    /** The favourites screen's (DI case 49): the download database, as kind 12. */
    constructor(downloadDao: HttpDataSourceImpl) : this(downloadDao as Any?, 12)

    /** The source a kind-tagged delegate reads (SwitchingProvider: kind 10 the API holder of the analytics screen (DI case 28, AnalyticsViewModel), kind 11 the download data source). */
    @JvmField var source: Any? = null
    @JvmField var kind: Int = 0

    constructor(source: Any?, kind: Int) : this(WebViewSettings()) {
        this.source = source
        this.kind = kind
    }

    /** Kind 13 (the start screen, DI case 20): the boot info, loaded by the boot config repository it is built over. */
    suspend fun loadBootInfo(): BootInfo = (source as AppBootConfigRepository).loadBootInfo()

    /** The catalogue screen's state, from [InitialScreenState] on. */
    val analyticsState = kotlinx.coroutines.flow.MutableStateFlow<AnalyticsLogState?>(InitialScreenState)

    /** AnalyticsViewModel's state source. */
    fun fetchAnalytics(): kotlinx.coroutines.flow.Flow<AnalyticsLogState?> = analyticsState

    /** As kind 11 (the movie screen's ranking, SwitchingProvider case 40): one page of the movies in [order] from the content detail API. */
    override suspend fun getRanking(page: Int, size: Int, order: String): Result<RankingResponse> = runCatching {
        val body = (source as DownloadDataSource).movies(page, size, order)
        RankingResponse(body.result.orEmpty().map { item ->
            val movie = item.movie
            RankingEntry(
                code = movie?.code ?: item.vodCode.orEmpty(),
                title = movie?.name?.ko ?: item.vodName?.ko.orEmpty(),
                imageUrl = movie?.image?.firstOrNull()?.url.orEmpty(),
                channel = null,
                rating = movie?.gradeCode ?: item.gradeCode,
                isLive = false,
                isOnly = movie?.platformOriginalYn.equals("Y", ignoreCase = true),
                isHot = false,
                isEnd = false,
                isExclusive = movie?.platformExclusiveYn.equals("Y", ignoreCase = true),
                isFree = movie?.freeYn.equals("Y", ignoreCase = true),
            )
        })
    }

    fun putAll(map: Map<String, String>) = settings.putAll(map)

    fun put(pair: Pair<String, String?>) = settings.put(pair.first, pair.second)
}
