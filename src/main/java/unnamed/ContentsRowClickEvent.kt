package unnamed

/** A click on a content of a band row. */
class ContentsRowClickEvent(
    override val screen: LayoutOwner,
    val menuReferrer: String?,
    val isMore: Boolean?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val contentType: String?,
    val mediaType: String?,
    val clkRank: Int?,
    val clkCode: String?,
    val clkTitle: String?,
    val clkLinkUrl: String?,
    val contentsPricingType: String?,
) : AnalyticsTrackEvent(screen)

/** The ranking log fields of a click on a band row's content. */
fun contentsRowClickProperties(e: ContentsRowClickEvent): ContentProperties = RemoteConfig(
    e.screen, e.menuReferrer, BandType.BAND, e.isMore, null, null, e.bandType, e.bandRank, null, e.bandName,
    e.bandCode, e.contentType, e.mediaType, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    e.clkRank, e.clkCode, e.clkTitle, null, null, null, e.clkLinkUrl, e.contentsPricingType, null, 0, 0)
