/*
 * Analytics event for one band impression, carrying its screen, service and home types, rank and
 * displayed rank, name, code, content type and items, passed to ScheduleAnalyticsRequest with the
 * screen and the constant 8.
 */
package unnamed

data class BandImpression2 constructor(
    override val screen: AnalyticsContext
,
    val isMore: Boolean,
    val serviceType: String,
    val homeType: String,
    val bandRank: Int,
    val bandRankDisplayed: Int,
    val bandName: String,
    val bandCode: String,
    val contentType: String,
    val items: ArrayList<Any?>
) : ScheduleAnalyticsRequest(screen, 8) {

    /**
     * Labels the output BandImpression, not the class name, and lists every field.
     */
    override fun toString(): String =
        "BandImpression(screen=$screen, isMore=$isMore, serviceType=$serviceType, homeType=$homeType, " +
            "bandRank=$bandRank, bandRankDisplayed=$bandRankDisplayed, bandName=$bandName, " +
            "bandCode=$bandCode, contentType=$contentType, items=$items)"
}
