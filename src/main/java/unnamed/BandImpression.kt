package unnamed

/**
 * Passes 8 to ScheduleAnalyticsRequest; bandRank and bandRankDisplayed are kept as separate values.
 */
data class BandImpression(
    override val screen: LayoutOwner,
    val serviceType: String?,
    val bandRank: Int,
    val bandRankDisplayed: Int,
    val bandName: String,
    val items: List<*>
) : ScheduleAnalyticsRequest(screen, 8)
