package unnamed

/** An impression of a banner band; the codes, titles and ranks run in parallel. */
open class BannerImpressionEvent(
    override val screen: LayoutOwner,
    val menuReferrer: String?,
    val isMore: Boolean?,
    val bannerIsManual: Boolean?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val bannerRanks: List<Int>?,
    val bannerCodes: List<String>?,
    val bannerTitles: List<String>?,
) : AnalyticsTrackEvent(screen)
