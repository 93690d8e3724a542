package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/*
 * The home page's band kinds that BandRepository.loadBandsForAd tells apart: content, video,
 * photo, card, poll and badge bands, the display and line ads, and the local-info footer. Each
 * holds the band's type, name and order and the part that the repository refills; the content
 * getters of the band contract answer null, as the footer's do.
 */

/** The band contract with no title, image, link or analytics of its own. */
abstract class BandItemBase : HomeBand {
    override fun getTitle(): String? = null
    override fun getSubtitle(): String? = null
    override fun getDescription(): String? = null
    override fun getImageUrl(): String? = null
    override fun getLinkUrl(): String? = null
    override fun getAmplitudeEvent(): Amplitude? = null
}
