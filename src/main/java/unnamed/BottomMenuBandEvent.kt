/*
 * Models analytics events for bands of the bottom menu as a sealed hierarchy on
 * AnalyticsTrackEvent. The base declares the fields both events share: band identity and rank, the
 * A/B test group and the sch-prefixed search context. A click reports one item's contents fields
 * as single values, while an impression reports the shown items' contents fields as lists. Each
 * subclass overrides screen and also passes it to the base constructor.
 */
package unnamed

/** Band events of the bottom menu; they share the band and search fields. */
sealed class BottomMenuBandEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen) {
    /**
     * Unlike the other shared fields, the band event type is never null.
     */
    abstract val eventType: BandType
    abstract val bandType: String?
    abstract val bandRank: Int?
    abstract val bandName: String?
    abstract val bandCode: String?
    abstract val abtestGroup: String?
    abstract val schType: String?
    abstract val schFunnel: String?
    abstract val schKeyword: String?
    abstract val schKeywordSetName: String?
    abstract val schModel: String?
    abstract val schRecModel: String?
    abstract val schCollection: String?
}

/**
 * A tap on one item of a band: the contents fields describe that single item, next to bandSize,
 * bandSubCode and contentsType.
 */
class BottomMenuContentsClick(
    override val screen: LayoutOwner,
    override val eventType: BandType,
    override val bandType: String?,
    override val bandRank: Int?,
    val bandSize: Int?,
    override val bandName: String?,
    override val bandCode: String?,
    val bandSubCode: String?,
    val contentsType: String?,
    override val abtestGroup: String?,
    override val schType: String?,
    override val schFunnel: String?,
    override val schKeyword: String?,
    override val schKeywordSetName: String?,
    override val schModel: String?,
    override val schRecModel: String?,
    override val schCollection: String?,
    val contentsRank: Int?,
    val contentsCode: String?,
    val contentsTitle: String?,
    val contentsChannel: String?,
    val contentsGenre: String?,
    val contentsMediaType: String?,
    val priceType: String?,
    val productType: String?,
    val purchaseType: String?,
) : BottomMenuBandEvent(screen)

/**
 * A band shown on screen: its contents fields are lists covering the band's items, where a click
 * carries single values.
 */
class BottomMenuImpression(
    override val screen: LayoutOwner,
    override val eventType: BandType,
    override val bandType: String?,
    override val bandRank: Int?,
    val bandSize: Int?,
    override val bandName: String?,
    override val bandCode: String?,
    val bandSubCode: String?,
    val contentsType: String?,
    override val abtestGroup: String?,
    override val schType: String?,
    override val schFunnel: String?,
    override val schKeyword: String?,
    override val schKeywordSetName: String?,
    override val schModel: String?,
    override val schRecModel: String?,
    override val schCollection: String?,
    val contentsRanks: List<Int>?,
    val contentsCodes: List<String>?,
    val contentsTitles: List<String>?,
    val contentsImages: List<String>?,
    val contentsChannels: List<String>?,
    val contentsGenres: List<String>?,
    val contentsMediaTypes: List<String>?,
    val contentsPricingTypes: List<String>?,
) : BottomMenuBandEvent(screen)
