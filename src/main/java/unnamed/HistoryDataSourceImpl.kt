package unnamed

import android.net.Uri
import com.ralromex.core.data.remote.source.HistoryRemoteDataSource
import com.ralromex.core.data.remote.source.model.history.PurchaseListResponseV3
import com.ralromex.core.data.remote.source.service.HistoryApiService
import com.ralromex.core.data.remote.source.service.HistoryBffApiService
import com.ralromex.core.data.remote.source.service.PurchaseV3ApiService
import com.ralromex.core.data.remote.source.service.PurchaseV4ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class HistoryDataSourceImpl(
    private val dispatcher: ApiCallRunner,
    internal val historyApiService: HistoryApiService,
    internal val historyBffApiService: HistoryBffApiService,
    private val purchaseV3ApiService: PurchaseV3ApiService,
    internal val purchaseV4ApiService: PurchaseV4ApiService,
    private val imageResizer: ImageUrlBuilder,
) : HistoryRemoteDataSource {

    // Only image-host URLs (or relative ones) are resized; webp and gif are kept as they are.
    fun resizeImageUrl(url: String?): String {
        // Null and empty both map to "", so callers always get a non-null string.
        if (url.isNullOrEmpty()) return ""
        val uri = Uri.parse(url)
        val host = uri.host
        // A URL whose host lacks "image" is returned untouched; a relative URL (null host) falls
        // through and is resized by path.
        if (host != null && !host.contains("image")) return url
        // A parsed URI with no path yields "", not the original URL.
        val path = uri.path ?: return ""
        // The extension check ignores case, so ".WEBP" and ".Gif" are also passed through
        // unresized.
        if (path.endsWith(".webp", ignoreCase = true) || path.endsWith(".gif", ignoreCase = true)) return url
        // Only the path is kept, so any query string or fragment on the original URL is dropped;
        // 480 is the requested size.
        return imageResizer.buildImageUrl(480, path)
    }

    // The page mappers take the resizer as a function reference (kind 30 calls resizeImageUrl).
    private val imageUrlMapper = EventDispatchReference(this, 30)

    override suspend fun fetchWatchHistory(
        type: String,
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): WatchHistoryPage {
        val response = dispatcher.execute<TvingResponse<WatchHistoryPagingResponse>>(suspend {
            historyBffApiService.fetchWatchHistory(type, pageNo, pageSize, screenCode, osCode)
        })
        // Every item image in the page goes through the same host and extension rules.
        return response.result?.toDomain(imageUrlMapper) ?: WatchHistoryPage(emptyList(), false)
    }

    override suspend fun fetchWishContents(
        type: String,
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): WishHistory {
        val response = dispatcher.execute<TvingResponse<WishPagingResponse>>(suspend {
            historyBffApiService.fetchWishContents(type, pageNo, pageSize, screenCode, osCode)
        })
        return response.result?.toPagingResult(imageUrlMapper) ?: WishHistory(emptyList(), false)
    }

    /**
     * Each history type maps to its own bulk-delete endpoint; the when has no else, so adding a
     * HistoryType forces a new branch here.
     */
    override suspend fun deleteAllWatchHistory(type: HistoryType) {
        val response = when (type) {
            HistoryType.VOD -> historyBffApiService.deleteAllVodWatchHistory()
            HistoryType.PROGRAM -> historyBffApiService.deleteAllEpisodeWatchHistory()
            HistoryType.MOVIE -> historyBffApiService.deleteAllMovieWatchHistory()
        }
        // Any non-2xx reply from the bulk delete surfaces as HttpException carrying the raw
        // response; success returns nothing.
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun deleteWatchHistory(mediaCode: String) {
        // Unlike the bulk deletes, this one goes through the dispatcher; the body is the JSON
        // object {"mediaCode": ...}.
        val body = "{\"mediaCode\":\"$mediaCode\"}".toRequestBody("application/json".toMediaType())
        dispatcher.execute<TvingResponse<Unit>>(suspend { historyBffApiService.deleteWatchHistory(body) })
    }

    override suspend fun fetchHistoryWatchedList(
        contentType: String,
        startDate: String,
        pageNo: Int,
        pageSize: Int,
        imageWidth: Int,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String,
    ): WatchedListResponse {
        val response = dispatcher.execute<LegacyResponse<HistoryWatchedListResponse>>(suspend {
            historyApiService.fetchHistoryWatchedList(
                contentType = contentType,
                startDate = startDate,
                pageNo = pageNo,
                pageSize = pageSize,
                apiKey = apiKey,
                screenCode = screenCode,
                networkCode = networkCode,
                osCode = osCode,
                teleCode = teleCode,
            )
        })
        // A legacy reply whose header status is not 200 is a failure.
        check(response.isSuccessful) { "fetchHistoryWatchedList failed: ${response.header}" }
        return WatchedListResponse()
    }

    override suspend fun fetchPastPurchasedContentsV3(
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): PurchasedContents {
        val response = dispatcher.execute<TvingResponse<PurchaseListResponseV3>>(suspend {
            purchaseV3ApiService.fetchPastPurchasedContents(pageNo, pageSize, screenCode, osCode)
        }).result
        // Items lacking a code or a title are skipped, so the result can be shorter than the page
        // returned by the server.
        val contents = response?.items.orEmpty()
            .filter { it.code != null && it.title != null }
            .map { it.copy(imageUrl = resizeImageUrl(it.imageUrl)) }
        // totalCount counts kept items after skipping; hasMore is true whenever nextApiUrl is
        // non-blank.
        return PurchasedContents(contents, contents.size, !response?.nextApiUrl.isNullOrBlank())
    }

    override suspend fun fetchPurchasedContentsV4(
        type: String,
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): PurchasedContents {
        val response = dispatcher.execute<TvingResponse<PurchasedContentsResponse>>(suspend {
            purchaseV4ApiService.fetchPurchasedContents(type, pageNo, pageSize, screenCode, osCode)
        }).result
        // Items without a code are dropped, but a missing title is kept, unlike the V3 mapping.
        val items = response?.items.orEmpty()
        val contents = items.filter { it.code != null }.map { it.copy(imageUrl = resizeImageUrl(it.imageUrl)) }
        // totalCount counts every raw item, including those dropped for a missing code.
        return PurchasedContents(contents, items.size, !response?.nextApiUrl.isNullOrBlank())
    }

    override suspend fun deleteHistoryPurchasedList(
        chargeNos: String,
        apiKey: String,
        screenCode: String,
        osCode: String,
        teleCode: String,
        networkCode: String,
    ) {
        // Any response body is discarded; a failed call throws from the dispatcher.
        dispatcher.execute<LegacyResponse<Unit>>(suspend {
            historyApiService.deleteHistoryPurchasedList(
                chargeNos = chargeNos,
                apiKey = apiKey,
                screenCode = screenCode,
                networkCode = networkCode,
                osCode = osCode,
                teleCode = teleCode,
            )
        })
    }
}
