package unnamed

import com.ralromex.core.data.remote.source.live.NewLiveApiService

// The live tab's repository (CoreComponent.liveRepository) and the board loaders' calls into it.

/**
 * The live screens' data over the live API service. CoreComponent builds it twice over: an inner
 * repository that holds the API runner and the [NewLiveApiService], and the outer one (tag 17)
 * that holds the inner one and the network service, whose locale tag is the screen code of every
 * call.
 */
class LiveRepository private constructor(val tag: Int, val first: Any?, val second: Any?) {

    /** The outer repository: [inner] does the calls, [networkService] gives the screen code. */
    constructor(tag: Int, inner: LiveRepository, networkService: StoreHolder) : this(tag, inner as Any, networkService as Any)

    /** The inner repository: [runner] runs the calls of [service] on the IO dispatcher. */
    constructor(runner: ApiCallRunner, service: NewLiveApiService) : this(0, runner as Any, service as Any)

    private val inner: LiveRepository get() = if (first is LiveRepository) first else this
    private val runner: ApiCallRunner get() = inner.first as ApiCallRunner
    internal val service: NewLiveApiService get() = inner.second as NewLiveApiService
    private val screenCode: String get() = (second as? StoreHolder)?.getLocaleTag() ?: "CSSD0200"

    /** The live detail of [channelCode] (its first page of bands). A response without data fails. */
    suspend fun fetchLiveDetail(channelCode: String): NewLiveDetailMeta {
        val response = runner.execute<TvingResponse<NewLiveDetailMetaResponse>>(
            suspend { service.getLiveDetail(channelCode, screenCode, OS_CODE) }
        )
        val result = response.result ?: throw IllegalStateException(response.message)
        return result.toLiveDetailMeta()
    }

    /** The bands of the "all contents" list at [url]. */
    suspend fun fetchAllContentBands(url: String): TvingBandListResponse =
        unwrap(runner.execute(suspend { service.getAllContent(url, OS_CODE, screenCode) }))

    /** The live list bands of the category at [url]. */
    suspend fun fetchLiveCategoryBands(url: String): TvingBandListResponse =
        unwrap(runner.execute(suspend { service.getLiveCategoryByUrl(url, OS_CODE, screenCode, "LIVE_LIST") }))

    /** The recommendation bands at [url] for [programCode]. */
    suspend fun fetchRecommendationBands(url: String, programCode: String): TvingBandListResponse =
        unwrap(runner.execute(suspend { service.getRecommendationContent(url, programCode, OS_CODE, screenCode) }))

    private fun unwrap(response: TvingResponse<TvingBandListResponse>): TvingBandListResponse =
        response.result ?: throw IllegalStateException(response.message)

    companion object {
        const val OS_CODE = "CSOD0200"
    }
}

/** The board loaders' API (the DI's LayoutListenerHolder over the live repository and the band repository): the live calls go to the first. */
private val LayoutListenerHolder.liveRepository: LiveRepository get() = first as LiveRepository

/** The live API service of the holder's live repository, for the loaders that call it directly. */
val LayoutListenerHolder.apiService: NewLiveApiService get() = liveRepository.service

suspend fun LayoutListenerHolder.fetchLiveDetail(channelCode: String): NewLiveDetailMeta =
    liveRepository.fetchLiveDetail(channelCode)

suspend fun LayoutListenerHolder.fetchAllContentBands(url: String): TvingBandListResponse =
    liveRepository.fetchAllContentBands(url)

suspend fun LayoutListenerHolder.fetchLiveCategoryBands(url: String): TvingBandListResponse =
    liveRepository.fetchLiveCategoryBands(url)

suspend fun LayoutListenerHolder.fetchRecommendationBands(url: String, programCode: String): TvingBandListResponse =
    liveRepository.fetchRecommendationBands(url, programCode)
