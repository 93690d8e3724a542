package unnamed

/**
 * A band of the home list answer as the band the home page shows (HomeBand), by the name of its type:
 * the display ad (its request address is the band's API URL), the display line ad, the local-info
 * footer, and every other known type a content band of the band's items. A type the page does not
 * know gives no band.
 */
fun Band.toAdItem(order: Int): HomeBand? {
    val type = BandType2.entries.firstOrNull { it.name == bandType } ?: return null
    val name = bandName.orEmpty()
    return when (type) {
        BandType2.COUPANG_ADVERTISEMENT -> DaAd(type, name, order, apiUrl, null)
        BandType2.DA_LINE -> DaLineAd(type, name, order)
        BandType2.FOOTER -> LocalInfoFooterBand(type, name, order)
        else -> C3lBand(type, name, order, contents().map { it.toRecord().toListItem() })
    }
}
