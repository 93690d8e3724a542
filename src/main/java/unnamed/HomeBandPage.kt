package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * The home list page's bands (BandRepository.fetchHomeListV3), numbered from [startOrder]; each band
 * made is handed to [onBand] as well. Bands of an unknown type are left out.
 */
fun BandPagingResponse<Band>.toDomain(startOrder: Int, onBand: (HomeBand) -> Unit): HomeBandPage {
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
class HomeBandPage(bands: List<HomeBand>, @JvmField val items: List<Band>) : List<HomeBand> by bands

/** A multi-band answer's bands as the home page shows them, with the answer's auth gate. */
class HomeBands(@JvmField val band: List<HomeBand>, @JvmField val authGate: AuthGate?) {
    /** The bands (LiveBoardFetcher reads them under this name). */
    val bands: List<HomeBand> get() = band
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
