package unnamed

import com.ralromex.domain.home.type.BandType as ListBandType

/** A list page's bands and the URLs of its next pages (MoreContentInfoResponse.toUiModel). */
data class BandListPage(
    val items: List<LiveItem>,
    val apiUrl: String?,
    val moreUrl: String?,
    val nextApiUrl: String?,
)

/**
 * The page of the answer's bands, in answer order (the order is the band's place); each band's
 * period is what [findPeriod] finds for it. The page URLs are the first band's.
 */
fun MoreContentInfoResponse<Band>.toUiModel(findPeriod: (Band) -> String?): BandListPage {
    val first = bands.firstOrNull()
    return BandListPage(
        items = bands.mapIndexed { index, band ->
            CarouselAd(
                bandType = BandType.BAND,
                bandName = band.bandName.orEmpty(),
                bandOrder = index,
                listBandType = ListBandType.entries.firstOrNull { it.name == band.bandType } ?: ListBandType.VOD_BASIC,
                parentCode = null,
                contents = band.contents().map { it.toRecord().toListItem() },
                period = findPeriod(band),
            )
        },
        apiUrl = first?.apiUrl,
        moreUrl = first?.moreUrl,
        nextApiUrl = first?.nextApiUrl,
    )
}
