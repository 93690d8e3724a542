package unnamed

import com.ralromex.domain.home.type.BandType
import kotlinx.coroutines.CancellationException

/**
 * Loads home bands and live focus content from the BFF API.
 */
class PageRepository(
    private val api: BandRepository,
) {
    /**
     * The collector argument is not stored; only api is kept.
     */
    constructor(api: BandRepository, collector: BandListCollector) : this(api)

    /**
     * Creates a paged flow for the given detail key.
     */
    fun observeList(pageSize: Int, channelId: Int, detailKey: String): PagedFlow {
        val source = DetailBandPagingSource(api, detailKey, pageSize, channelId, null)
        return PagerFlows.create { source }
    }

    /**
     * Loads the home main bands, finds the VOD_LASTS band and builds it
     * from the personalized items behind its apiUrl.
     */
    suspend fun loadHomeConfig(): Result<HomeConfig> {
        return try {
            // Only this first page of 40 items is searched for the VOD_LASTS band.
            val firstPage = api.fetchHomeListV3("/bff/app/v3/home/main", 1, 40, 0)
            // first throws NoSuchElementException when no VOD_LASTS band is present; the catch
            // below returns it as a failure.
            val vodLastsBand = firstPage.items.first { it.bandType() == BandType.VOD_LASTS }
            val apiUrl = vodLastsBand.apiUrl() ?: throw Exception("personalize apiUrl is empty")
            val personalized = api.fetchPersonalizedBand(apiUrl)

            // getOrThrow turns a failed build into an exception, so it becomes this method's
            // failure.
            Result.success(BandListCollector.buildHomeConfig(BandType.VOD_LASTS) { personalized }.getOrThrow())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /** The "lasts" widget's load (LastsWidgetContent): the home config. */
    suspend fun load(): Result<HomeConfig> = loadHomeConfig()

    /**
     * Loads the bands of a live bottom menu from its URL into one board under that URL; null when
     * the load fails, so that the shown board stays.
     */
    suspend fun getBottomMenus(menuUrl: String): MultiModel? {
        return try {
            MultiModel(menuUrl, null, api.fetchHomeListV3(menuUrl, 1, 40, 0), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loads the live focus content of a channel and maps its first item.
     */
    suspend fun loadLiveFocus(channelId: String): Result<LiveBroadcast> {
        return try {
            val contents = api.fetchLiveFocusContent(channelId)
            // An empty or mismatched result throws here and is returned as a failure.
            val content = contents.firstOf<FocusContent>()
            val focusVod = content.toMappedModel(BandType.LIVE_FOCUS, ContentMappers.liveFocus)
            Result.success(focusVod)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
