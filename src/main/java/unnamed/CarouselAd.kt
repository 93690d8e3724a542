package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude
import com.ralromex.domain.home.type.BandType as ListBandType

// What BandPageLoader reads from the bands it loads: a list page's band (CarouselAd) and its
// page, the band answer's parts, and the live entries of a live band as live cards.

/**
 * A content band of a list page: its list type, the band it belongs to (null for a top-level band),
 * its contents, the period it was counted over and the page URLs it was given.
 */
data class CarouselAd(
    override val bandType: BandType,
    override val bandName: String,
    override val bandOrder: Int,
    val listBandType: ListBandType,
    val parentCode: String?,
    val contents: List<ContentVo>,
    val period: String?,
    val apiUrl: String? = null,
    val moreUrl: String? = null,
    val nextApiUrl: String? = null,
) : LiveItem {
    override val imageUrl: String? get() = null
    override val clickUrl: String? get() = null
    override val impressionUrl: String? get() = null
    override val trackingUrl: String? get() = null
    override val landingUrl: String? get() = null
    override val analyticsEvent: Amplitude? get() = null
}

/** The band's list type: a content band's own, else the list type of the same name, else VOD_BASIC. */
fun LiveItem.bandType(): ListBandType =
    (this as? CarouselAd)?.listBandType
        ?: ListBandType.entries.firstOrNull { it.name == bandType.name }
        ?: ListBandType.VOD_BASIC

/** The band this band belongs to; null for a top-level band. */
fun LiveItem.parentCode(): String? = (this as? CarouselAd)?.parentCode

/** This band with the page's URLs; a band that keeps no URLs is returned as it is. */
fun LiveItem.withBandInfo(apiUrl: String?, moreUrl: String?, nextApiUrl: String?): LiveItem =
    (this as? CarouselAd)?.copy(apiUrl = apiUrl, moreUrl = moreUrl, nextApiUrl = nextApiUrl) ?: this
