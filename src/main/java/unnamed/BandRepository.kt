/*
 * Loads home-screen bands through the band data source and fills single bands with fresh content.
 * Every request URL starts from the BASE URL of the settings' repository, which is cast to
 * UrlRepositoryImpl, so any other repository type throws ClassCastException. loadBandsForAd picks
 * its path from the band type: a list fetch, a display-ad call built from device and app info, an
 * out-stream ad call, or a personalized fetch whose items are mapped into the band's own content
 * field. The paged home lists send the session's locale tag with the page number and size.
 */
package unnamed

import com.ralromex.core.data.remote.source.service.BandApiService
import java.util.Locale

class BandRepository(
    private val bandApi: HomeRemoteDataSourceImpl,
    private val settings: CheckWhiteListUseCase,
    private val session: StoreHolder,
    private val adApi: AdRepository,
    private val deviceInfo: DeviceInfo2,
    private val appInfo: AppInfo
) {
    /** The band API behind the data source. */
    val apiService: BandApiService get() = bandApi.apiService

    suspend fun fetchPersonalizedBand(mediaId: String) =
        bandApi.getPersonalizedBand((settings.repository as UrlRepositoryImpl).getUrl(UrlType.BASE) + mediaId)

    suspend fun fetchLiveFocusContent(mediaId: String) =
        bandApi.getLiveFocusContent((settings.repository as UrlRepositoryImpl).getUrl(UrlType.BASE) + mediaId)

    /**
     * Unlike the other fetches, the media id is added only when the base URL doesn't already end
     * with it: base "v1/" and id "42" give "v1/42", while base "v1/42" stays as it is.
     */
    suspend fun fetchBandList(mediaId: String): List<BandVo> {
        val r = bandApi.getPersonalizedBandList(
            (settings.repository as UrlRepositoryImpl).getUrl(UrlType.BASE).appendIfNotEndsWith(mediaId)
        )
        val band = r.toDomain().band
        return band
    }

    /**
     * Every branch returns a list, but of BandVo for DICING and of one updated band otherwise,
     * hence the Any? type, so callers must check the element type.
     */
    suspend fun loadBandsForAd(lm: HomeBand, mediaId: String):Any? {
        return when (lm.bandType) {
            BandType2.DICING -> fetchBandList(mediaId)
            BandType2.COUPANG_ADVERTISEMENT -> {
                // A band of this type that isn't a DaAd, or that has no ad URL, returns an empty
                // list at once and sends no request.
                val dm = lm as? DaAd ?: return emptyList<BandVo>()
                val url = dm.adUrl ?: return emptyList<BandVo>()
                val country =
                    Locale.getDefault().country.ifEmpty { "KR" }
                val adRequest = AdRequest(
                    adUrl = url,
                    language = country,
                    deviceType = deviceInfo.orientation,
                    isLmtUser = deviceInfo.preferences.get("PREF_ADVERTISING_LMT", "0"),
                    advertisingId = deviceInfo.advertisingId,
                    serviceId = appInfo.serviceId,
                    width = deviceInfo.getScreenSize().x,
                    height = deviceInfo.getScreenSize().y,
                    version = appInfo.release,
                    platform = deviceInfo.platform
                )
                // The fetched ad is merged into a copy of the band, and the band passed in is left
                // unchanged.
                val dmAdded = dm.copyWith(adApi.adRemoteDataSource.getDisplayAd(adRequest))
                listOf(dmAdded)
            }

            BandType2.VA_LINE -> {
                val jm = lm as? VaLineAd ?: return emptyList<BandVo>()
                val url = jm.adUrl ?: return emptyList<BandVo>()
                val locale = session.getLocaleTag()
                val out = bandApi.getOutStreamAdBand(url, locale, "CSOD0200")
                val withHeadline = jm.copyWithOutStreamAd(out)
                listOf(withHeadline)
            }

            else -> {
                // Any other band type refetches its personalized content and copies the items into
                // the field that band class shows; line-ad, DaAd and footer bands come back as
                // they are, and an unlisted class throws.
                val next = fetchPersonalizedBand(mediaId)
                val updated = when (lm) {
                    is C3lBand -> lm.copy(contents = next.map { it.toListItem() })

                    is C3lVideo -> lm.copy(contents = next.map { it.toVideoContent(lm.bandType) { } })

                    is C3lScrollPic -> {
                        val newPhotos = next.map {
                            BandTextItem(
                                title = it.title.orEmpty(),
                                imageUrl = it.imageUrl.orEmpty(),
                                linkUrl = it.linkUrl.orEmpty()
                            )
                        }
                        lm.copyWith(photos = newPhotos)
                    }

                    is C3lCard -> lm.copy(cards = next.map { it.toCardModel() })

                    is C3lPoll -> {
                        // Only the first item's ad URL is kept, and an empty result sets
                        // pollContextUrl to null.
                        val url = next.firstOrNull()?.adUrl
                        lm.copy(pollContextUrl = url)
                    }

                    is C3lBadge -> {
                        val newBadges = next.map {
                            KeywordVo(
                                code = it.code.orEmpty(),
                                title = it.title.orEmpty(),
                                imageUrl = it.imageUrl.orEmpty(),
                                keyword = it.keyword.orEmpty()
                            )
                        }
                        lm.copy(badges = newBadges)
                    }

                    // these bands are passed through unchanged
                    is DaLineAd, is VaLineAd, is DaAd, is LocalInfoFooterBand -> lm

                    else -> throw NoWhenBranchMatchedException()
                }
                listOf(updated)
            }
        }
    }

    /**
     * True for DA_LINE and VA_LINE bands only.
     */
    fun isLineAd(lm: HomeBand): Boolean =
        lm.bandType == BandType2.DA_LINE || lm.bandType == BandType2.VA_LINE

    private fun String.appendIfNotEndsWith(suffix: String): String = if (endsWith(suffix)) this else this + suffix

    suspend fun fetchHomeListV3(
        type: String,
        page: Int,
        size: Int,
        offset: Int
    ): HomeBandPage {
        // The same locale tag and "CSOD0200" code as in the VA_LINE branch and fetchPage go with
        // the page number and size.
        val locale = session.getLocaleTag()
        val response =
            bandApi.getHomeListV3(type, locale, "CSOD0200", page, size)
        return response.toDomain(offset) { newLm ->
        }
    }

    /**
     * Page [page] of [size] bands of the menu board at [path], its bands numbered from
     * [startOrder] (LoadBandsSuspendLambda, MenuBoardViewModel.loadBoards).
     */
    suspend fun fetchPage(path: String, page: Int, size: Int, startOrder: Int): ItemPage =
        bandApi.getHomeListV3(path, session.getLocaleTag(), "CSOD0200", page, size)
            .toDomain(startOrder) { order: Int, band: Band -> band.toAdItem(order)?.let(::HomeBandItem) }
}
