package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * A band of the home list answer as the band the home page shows (AdItem2), by the name of its type:
 * the display ad (its request address is the band's API URL), the display line ad, the local-info
 * footer, and every other known type a content band of the band's items. A type the page does not
 * know gives no band.
 */
fun Band.toAdItem(order: Int): AdItem2? {
    val type = BandType2.entries.firstOrNull { it.name == bandType } ?: return null
    val name = bandName.orEmpty()
    return when (type) {
        BandType2.COUPANG_ADVERTISEMENT -> DaAd(type, name, order, apiUrl, null)
        BandType2.DA_LINE -> DaLineAd(type, name, order)
        BandType2.FOOTER -> LocalInfoFooterBand(type, name, order)
        else -> C3lBand(type, name, order, contents().map { it.toRecord().toListItem() })
    }
}

/** A home band as an item of the paged list (BandPagingResponse.toDomain's items). */
class HomeBandItem(@JvmField val band: AdItem2) : UiItem

/**
 * The home list page's bands (BandRepository.fetchHomeListV3), numbered from [startOrder]; each band
 * made is handed to [onBand] as well. Bands of an unknown type are left out.
 */
fun BandPagingResponse<Band>.toDomain(startOrder: Int, onBand: (AdItem2) -> Unit): HomeBandPage {
    val sent = ArrayList<Band>()
    val bands = toDomain(startOrder) { order: Int, band: Band ->
        sent.add(band)
        band.toAdItem(order)?.also(onBand)?.let(::HomeBandItem)
    }.items.map { (it as HomeBandItem).band }
    return HomeBandPage(bands, sent)
}

/**
 * A home list page: the bands the page shows (the list itself) and, as [items], every band as the
 * answer sent it (PageRepository looks a band up there by its type and reads its API URL).
 */
class HomeBandPage(bands: List<AdItem2>, @JvmField val items: List<Band>) : List<AdItem2> by bands

/** The band's type in the home band types; null for a type they do not name. */
fun Band.bandType(): com.ralromex.domain.home.type.BandType? =
    com.ralromex.domain.home.type.BandType.entries.firstOrNull { it.name == bandType }

/** The URL of the band's own API. */
fun Band.apiUrl(): String? = apiUrl

/** A multi-band answer's bands as the home page shows them, with the answer's auth gate. */
class HomeBands(@JvmField val band: List<AdItem2>, @JvmField val authGate: AuthGate?) {
    /** The bands (LiveBoardFetcher reads them under this name). */
    val bands: List<AdItem2> get() = band
}

/**
 * A live band list (LiveBoardFetcher.fetchLiveBandBoard): the live band the client loads for the key,
 * with the band type in the request's second place, refreshed first when [force]; its answer is read as a
 * multi-band answer.
 */
suspend fun ApiClient.getBandList(key: String, bandType: String?, force: Boolean): HomeBands =
    (loadLiveBand(key, bandType.orEmpty(), force) as TvingBandListResponse).toDomain()

/** The bands of a multi-band answer (BandRepository.fetchBandList), numbered in answer order; unknown types are left out. */
fun TvingBandListResponse.toDomain(): HomeBands =
    HomeBands(bands.mapIndexedNotNull { index, band -> band.toAdItem(index) }, authGate?.toAuthGate())
