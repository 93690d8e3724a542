package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/*
 * The home page's band kinds that BandRepository.loadBandsForAd tells apart: content, video,
 * photo, card, poll and badge bands, the display and line ads, and the local-info footer. Each
 * holds the band's type, name and order and the part that the repository refills; the content
 * getters of the band contract answer null, as the footer's do.
 */

/** The band contract with no title, image, link or analytics of its own. */
abstract class BandItemBase : AdItem2 {
    override fun getTitle(): String? = null
    override fun getSubtitle(): String? = null
    override fun getDescription(): String? = null
    override fun getImageUrl(): String? = null
    override fun getLinkUrl(): String? = null
    override fun getAmplitudeEvent(): Amplitude? = null
}

data class C3lBand(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val contents: List<ContentVo>,
) : BandItemBase()

data class C3lVideo(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val contents: List<LiveVo>,
) : BandItemBase()

data class C3lScrollPic(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val photos: List<BandTextItem>,
) : BandItemBase() {
    fun copyWith(photos: List<BandTextItem>): C3lScrollPic = copy(photos = photos)
}

data class C3lCard(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val cards: List<BannerVo>,
) : BandItemBase()

data class C3lPoll(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val pollContextUrl: String?,
) : BandItemBase()

data class C3lBadge(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val badges: List<KeywordVo>,
) : BandItemBase()

/** A display ad band: the ad's request address and, once fetched, the ad. */
data class DaAd(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
    val adUrl: String?,
    val displayAd: DisplayAdResponse?,
) : BandItemBase() {
    fun copyWith(displayAd: DisplayAdResponse): DaAd = copy(displayAd = displayAd)
}

/** A display line ad band. */
data class DaLineAd(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
) : BandItemBase()

/** The local-info footer band. */
data class LocalInfoFooterBand(
    override val bandType: BandType2,
    override val bandName: String,
    override val bandOrder: Int,
) : BandItemBase()
