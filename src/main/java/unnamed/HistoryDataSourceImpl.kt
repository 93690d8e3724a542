package unnamed

import android.net.Uri
import com.ralromex.core.data.remote.source.HistoryRemoteDataSource
import com.ralromex.core.data.remote.source.model.history.normalizeDateTime
import com.ralromex.core.data.remote.source.service.HistoryApiService
import com.ralromex.core.data.remote.source.service.HistoryBffApiService
import com.ralromex.core.data.remote.source.service.PurchaseV3ApiService
import com.ralromex.core.data.remote.source.service.PurchaseV4ApiService
import com.ralromex.core.domain.home.model.LabelVo
import java.util.Locale

class HistoryDataSourceImpl(
    private val dispatcher: ApiCallRunner,
    private val historyApiService: HistoryApiService,
    private val historyBffApiService: HistoryBffApiService,
    private val purchaseV3ApiService: PurchaseV3ApiService,
    private val purchaseV4ApiService: PurchaseV4ApiService,
    private val imageResizer: ImageUrlBuilder,
) : HistoryRemoteDataSource {

    // Only image-host URLs (or relative ones) are resized; webp and gif are kept as they are.
    private fun resizeImageUrl(url: String?): String {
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

    override suspend fun fetchWatchHistory(
        userId: String,
        page: Int,
        count: Int,
        profileNo: String,
        ordering: String,
    ): PagingResult<MyHistoryItem> {
        val response = dispatcher.execute {
            historyApiService.getWatchHistoryContents(
                userId = userId,
                page = page,
                count = count,
                profileNo = profileNo,
                ordering = ordering,
            )
        }
        // The resizer is passed by reference so every item image in the page goes through the same
        // host and extension rules.
        return response.toPagingResult(::resizeImageUrl)
    }

    override suspend fun fetchWishContents(
        userId: String,
        page: Int,
        count: Int,
        profileNo: String,
        ordering: String,
    ): PagingResult<MyHistoryItem> {
        val response = dispatcher.execute {
            historyApiService.getWishContents(
                userId = userId,
                page = page,
                count = count,
                profileNo = profileNo,
                ordering = ordering,
            )
        }
        return response.toPagingResult(::resizeImageUrl)
    }

    /**
     * Each history type maps to its own bulk-delete endpoint; the when has no else, so adding a
     * WatchHistoryType forces a new branch here.
     */
    override suspend fun deleteAllWatchHistory(type: WatchHistoryType) {
        val response = when (type) {
            WatchHistoryType.VOD        -> historyBffApiService.deleteAllVodWatchHistory()
            WatchHistoryType.PROGRAM    -> historyBffApiService.deleteAllEpisodeWatchHistory()
            WatchHistoryType.MOVIE      -> historyBffApiService.deleteAllMovieWatchHistory()
        }
        // Any non-2xx reply from the bulk delete surfaces as ExecutionException carrying the raw
        // response; success returns nothing.
        if (!response.isSuccessful) throw ExecutionException(response)
    }

    override suspend fun deleteWatchHistory(watchHistoryId: String) {
        // Unlike the bulk deletes, this one goes through the dispatcher, so a failed response is
        // handled by execute rather than checked here.
        dispatcher.execute { historyBffApiService.deleteVodWatchHistory(watchHistoryId) }
    }

    override suspend fun fetchHistoryWatchedList(
        profileNo: String,
        screenCode: String,
        loginUserYn: Int,
        linkageSystemId: Int,
        adultLevel: Int,
        isWebIdc: String,
        domainCode: String,
        grade: String,
        cookie: String,
        token: String,
    ): PagingResult<WatchedItem> {
        val response = dispatcher.callApi {
            historyApiService.getHistoryWatchedList(
                body = WatchedListRequest(
                    profileNo = profileNo,
                    screenCode = screenCode,
                    loginUserYn = loginUserYn,
                    linkageSystemId = linkageSystemId,
                    isWebIdc = isWebIdc,
                    domainCode = domainCode,
                    token = token,
                    grade = grade,
                    cookie = cookie,
                ),
            )
        }
        // Unlike the other fetches, this resizes every URL at 480 without the host or webp/gif
        // checks of resizeImageUrl.
        return response.fetchPage(adultLevel) { url -> imageResizer.buildImageUrl(480, url) }
    }

    override suspend fun fetchPastPurchasedContentsV3(
        page: Int,
        count: Int,
        userId: String,
        typeFilter: String,
    ): PurchasedContents {
        val response = dispatcher.execute {
            purchaseV3ApiService.getPastPurchasedContents(
                page = page,
                count = count,
                userId = userId,
                type = typeFilter,
            )
        }
        // Items lacking a code, or a title here, are skipped, so the result can be shorter than
        // the page returned by the server.
        val contents = response.items?.mapNotNull { item ->
            val code = item.code ?: return@mapNotNull null
            val title = item.title ?: return@mapNotNull null
            // A code starting with "M" is treated as a movie; then only withMovie is set and
            // withVod stays null, and the reverse for any other code.
            val isMovie = code.startsWith("M")
            PurchasedContent(
                title = title,
                meta = ContentMeta(
                    withVod = if (!isMovie) VodDetail(
                        contentTitle = LocalizedText(title),
                        playTime = item.playTime?.takeIf { it > 0 },
                        images = listOf(ContentImage(resizeImageUrl(item.imageUrl), null, code)),
                        seq = code,
                    ) else null,
                    withMovie = if (isMovie) Movie2(
                        contentTitle = LocalizedText(title),
                        isPreview = false,
                        isSubTitle = false,
                        playTime = item.playTime?.takeIf { it > 0 },
                        images = listOf(ContentImage(resizeImageUrl(item.imageUrl), null, code)),
                        seq = code,
                    ) else null,
                    contentType = if (isMovie) "MOVIE" else "VOD",
                    programDesc = LocalizedText(title),
                    targetAge = when {
                        // Both the 19 and 18 grade flags produce the same target-age code for a
                        // given content type; 19 is checked first.
                        item.label?.isGrade19 == true -> if (isMovie) "CMMG0400" else "CPTG0500"
                        item.label?.isGrade18 == true -> if (isMovie) "CMMG0400" else "CPTG0500"
                        else -> null
                    },
                ),
                code = code,
                purchaseDate = item.purchaseDate.normalizeDateTime(),
                expireDate = item.remainDate.normalizeDateTime(),
                expireDay = item.remainDay ?: 0,
                remainTime = item.remainTime ?: 0,
                isLocked = if (item.isSaleEnded == true) "sale_end" else null,
                contentStatus = if (item.purchaseType == "OWN") OwnershipType.Ownership else OwnershipType.Rental,
                drmKey = item.isDrm?.trim()?.lowercase(Locale.US).let { it == "true" || it == "y" },
                link = item.linkUrl ?: "",
                rating = item.label?.let { label ->
                    LabelVo(
                        pluginIcon = label.isOriginal,
                        trophyIcon = label.isOnly,
                        otacMplexIcon = label.isQuickVod,
                        is18Icon = label.isGrade18,
                        is19Icon = label.isGrade19,
                    )
                } ?: LabelVo(),
            )
        }.orEmpty()

        // totalCount counts kept items after skipping, not the server's item list; hasPrevMore is
        // true whenever nextApiUrl is non-blank.
        return PurchasedContents(
            totalCount = contents.size,
            vodMovieContents = contents,
            hasPrevMore = !response.nextApiUrl.isNullOrBlank(),
        )
    }

    override suspend fun fetchPurchasedContentsV4(
        userId: String,
        page: Int,
        count: Int,
        typeFilter: String,
        platform: String,
    ): PurchasedContents {
        val response = dispatcher.execute {
            purchaseV4ApiService.getPurchasedContents(
                userId = userId,
                page = page,
                count = count,
                type = typeFilter,
                platform = platform,
            )
        }

        // Items without a code are dropped, but a missing title is kept as is, unlike the V3
        // mapping.
        val contents = response.items?.mapNotNull { item ->
            val code = item.code ?: return@mapNotNull null
            val isMovie = code.startsWith("M")
            PurchasedContent(
                title = item.title,
                meta = ContentMeta(
                    withVod = if (!isMovie) VodDetail(
                        contentTitle = LocalizedText(item.title),
                        playTime = item.playTime?.takeIf { it > 0 },
                        images = listOf(ContentImage(resizeImageUrl(item.imageUrl), null, code)),
                        seq = code,
                    ) else null,
                    withMovie = if (isMovie) Movie2(
                        contentTitle = LocalizedText(item.title),
                        isPreview = item.label?.isGrade18 == true,
                        isSubTitle = item.label?.isOriginal == true,
                        playTime = item.playTime?.takeIf { it > 0 },
                        images = listOf(ContentImage(resizeImageUrl(item.imageUrl), null, code)),
                        seq = code,
                    ) else null,
                    contentType = if (isMovie) "MOVIE" else "VOD",
                    programDesc = LocalizedText(item.title),
                    targetAge = when {
                        // Here the isOnly flag, not isGrade18, selects the restricted target-age
                        // code, ahead of isGrade19.
                        item.label?.isOnly == true -> if (isMovie) "CMMG0400" else "CPTG0500"
                        item.label?.isGrade19 == true -> if (isMovie) "CMMG0400" else "CPTG0500"
                        else -> null
                    },
                ),
                code = code,
                expireDate = item.remainSeconds?.takeIf { it > 0 }?.toString(),
                isLocked = if (item.isSaleEnded == true) "sale_end" else null,
                contentStatus = if (item.purchaseType?.trim()?.uppercase(Locale.US) == "COLLECTION") {
                    OwnershipType.Ownership
                } else {
                    OwnershipType.Rental
                },
                link = item.linkUrl ?: "",
                isDrm = item.isDrm,
            )
        }.orEmpty()

        // totalCount counts every raw item, including those dropped for a missing code, so it can
        // exceed vodMovieContents.size.
        return PurchasedContents(
            totalCount = response.items?.size ?: 0,
            vodMovieContents = contents,
            hasPrevMore = !response.nextApiUrl.isNullOrBlank(),
        )
    }

    override suspend fun deleteHistoryPurchasedList(
        userId: String,
        pid: String,
        screenCode: String,
        tag: String,
        keyCode: String,
        mediaCode: String,
    ) {
        // Any response body is discarded; failures are left to callApi.
        dispatcher.callApi {
            purchaseV4ApiService.deleteHistoryPurchasedList(
                userId = userId,
                pid = pid,
                screenCode = screenCode,
                tag = tag,
                keyCode = keyCode,
                mediaCode = mediaCode,
            )
        }
    }
}
