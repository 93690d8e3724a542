/*
 * Loads one page of a band's contents and turns it into card items whose image URLs pass through
 * resizeImageUrl. fetchContents picks the route. When the source gives no URL, it loads the band
 * page, either from the first preloaded band or from the server at the default URL. Otherwise it
 * loads the given content or search URL. contentType is shared between calls: a band-page load
 * sets it, and later URL loads use it to choose live or content cards.
 */
package unnamed

import android.net.Uri
import com.ralromex.domain.home.type.BandType

class BandPageLoader(
    private val api: com.ralromex.core.data.remote.source.home.BandRemoteDataSource,
    private val session: StoreHolder,
    private val imageResizer: ImageUrlBuilder,
    private val defaultUrl: String,
    private val orderFilter: ContentOrder?,
    private val initialBands: List<LiveItem>?,
    private val title: String?
) {

    /**
     * Starts as VOD_BASIC. It is set by each band-page load and by a search answer whose type name
     * matches a BandType entry. fetchSearchPage uses it to choose LiveState or ContentWithBand
     * items.
     */
    private var contentType: BandType = BandType.VOD_BASIC

    private val store = ContentStore(cluster = MultiCaseLambda2.CASE_18)

    suspend fun fetchContents(source: ContentSource): Any {
        return try {
            // A null URL from the source means the first page: it falls back to defaultUrl and
            // takes the band route.
            val url = source.get() ?: defaultUrl
            val page = if (source.get() == null) fetchBandsPage(url).also { contentType = it.bandType }
            else fetchSearchPage(url)
            LoadedPage(page.items, page.title, Int.MIN_VALUE, Int.MIN_VALUE)
        } catch (e: Exception) {
            // Any exception thrown while fetching or mapping comes back as a LoadError value
            // instead of propagating.
            LoadError(e)
        }
    }

    private suspend fun fetchBandsPage(url: String): ContentPage {
        val initialLive = initialBands?.firstOrNull()
        val filter = orderFilter
        // With no order filter, a preloaded first band is shown without a request. The
        // constructor's title is used when non-empty, otherwise the band's label, and an empty
        // label gives a null title.
        if (filter == null && initialLive != null) {
            val detectedType = initialLive.bandType()
            return ContentPage(
                items = toItems(initialLive, detectedType),
                title = title?.takeIf { fallbackTitle -> fallbackTitle.isNotEmpty() } ?: initialLive.label()?.takeIf { rawTitle -> rawTitle.isNotEmpty() },
                bandType = detectedType
            )
        }
        val headers = session.getLocaleTag()
        // An order filter switches to the ordered-contents call. Both calls send the session's
        // locale tag.
        val response = if (filter != null) {
            api.fetchMoreOrderedContents(url, filter, headers, "CSOD0200")
        } else {
            api.fetchMoreBands(url, headers, "CSOD0200")
        }
        val uiModel = response.toUiModel(
            findPeriod = { InfoResponse -> this.findPeriod() }
        )
        // Keep only top-level bands and give them the page's URLs
        val bands = uiModel.items.filter { item -> item.parentCode() == null }
            .map { item -> item.withBandInfo(
                apiUrl = uiModel.apiUrl, 
                moreUrl = uiModel.moreUrl,
                nextApiUrl = uiModel.nextApiUrl
            ) }
            .let { children -> uiModel.copy(items = children) }
        // Only the first top-level band is used. With none, the type is VOD_BASIC and toItems
        // returns an empty list.
        val band = bands.items.firstOrNull()
        val detectedType = band?.bandType() ?: BandType.VOD_BASIC
        return ContentPage(
            items = toItems(band, detectedType),
            title = band?.label()?.takeIf { rawTitle -> rawTitle.isNotEmpty() },
            bandType = detectedType
        )
    }

    private suspend fun fetchSearchPage(url: String): ContentPage {
        // A URL not starting with /bff/search is read as a plain content list. A search URL
        // returns bands, and only the first band is read.
        val content: ContentListPage = if (!url.startsWith("/bff/search")) {
            val response = api.fetchMoreContentsMore(
                url,
                session.getLocaleTag(),
                "CSOD0200"
            )
            response
        } else {
            val response = api.fetchMoreBands(
                url,
                session.getLocaleTag(),
                "CSOD0200"
            )
            val searchBand = response.getBands().firstOrNull()
            // The band's type name changes contentType only when it matches a BandType entry;
            // otherwise the previous type stays.
            contentType = searchBand
                ?.bandTypeName()
                ?.let { uiName -> BandType.entries.find { it.name == uiName } }
                ?: contentType
            val searchItems = searchBand
                ?.contents()
                ?.map { vod -> vod.toRecord() }
                .orEmpty()
            ContentListPage(
                items = searchItems, 
                nextUrl = searchBand?.nextUrl()
            )
        }

        // The live types LIVE_BASIC and LIVE_ONAIR map through the live mapper into LiveState
        // cards. Every other type becomes ContentWithBand.
        val items = when (contentType) {
            BandType.LIVE_BASIC, BandType.LIVE_ONAIR -> content.items.map { vo ->
                val listItem = vo.toMappedModel(bandType = contentType, cache = ContentMapper.LIVE_MAPPER)
                LiveState(live = withResizedImage(listItem), bandType = contentType)
            }
            else -> content.items.map { vo ->
                val listItem = vo.toListItem()
                ContentWithBand(content = withResizedImages(listItem), bandType = contentType)
            }
        }

        return ContentPage(
            items = items,
            title = content.nextUrl?.takeIf { nextUrl -> nextUrl.isNotEmpty() },
            bandType = contentType
        )
    }

    /**
     * Runs the main, button and title image URLs each through resizeImageUrl.
     */
    private fun withResizedImages(content: ContentVo): ContentVo {
        return content.copyWithImageUrls(
            imageUrl = resizeImageUrl(content.imageUrl),
            buttonImageUrl = resizeImageUrl(content.buttonImageUrl),
            titleImageUrl = resizeImageUrl(content.titleImageUrl)
        )
    }

    /**
     * Also sets isReserved to false, so every live card built here shows as not reserved.
     */
    private fun withResizedImage(live: LiveVo): LiveVo {
        return live.copy(
            imageUrl = resizeImageUrl(live.imageUrl),
            titleImageUrl = resizeImageUrl(live.titleImageUrl),
            isReserved = false
        )
    }

    /** A live band's entry as its live card, resized like the other live cards. */
    private fun withResizedImage(live: LiveData): LiveVo = withResizedImage(live.toLiveVo())

    /**
     * Only CarouselAd and LiveInfo bands yield items. Any other band, or null, gives an empty
     * list.
     */
    private fun toItems(item: LiveItem?, bandType: BandType): List<Any> {
        return when (item) {
            is CarouselAd -> item.contents.map { content ->
                ContentWithBand(
                    content = withResizedImages(content), 
                    bandType = bandType
                )
            }
            is LiveInfo -> item.lives.map { live ->
                LiveState(
                    live = withResizedImage(live), 
                    bandType = bandType
                )
            }
            else -> emptyList()
        }
    }

    /**
     * Null or empty input gives an empty string. Only URLs with no host, or with a host containing
     * "image", are rebuilt.
     */
    private fun resizeImageUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val uri = Uri.parse(url)
        val host = uri.host
        // A relative URL has no host, so it skips this check and goes on to the resizer.
        if (host != null && !host.contains("image")) return url
        // A URL with no path gives an empty string.
        val path = uri.path ?: return ""
        // WebP and GIF files in any letter case pass through unchanged; for example, a path ending
        // in .GIF does.
        if (path.endsWith(".webp", ignoreCase = true) || path.endsWith(".gif", ignoreCase = true)) return url
        // Only the path reaches the resizer, so the host and query are dropped. For example,
        // "/poster/a.jpg" becomes buildImageUrl(480, "/poster/a.jpg").
        return imageResizer.buildImageUrl(480, path)
    }
}
