package unnamed

/**
 * The player screen's route (TvingRoute.Player, the nine elements PlayerRouteSerializer writes):
 * what to play and where the request came from. [instanceId] tells two pushes of the same content apart.
 */
data class PlaybackRoute @JvmOverloads constructor(
    val contentCode: String? = null,
    val playerType: RouteContentType? = null,
    val sportsUrl: String? = null,
    val category: String? = null,
    val isAutoPlay: Boolean? = null,
    val sourcePageType: String? = null,
    val serviceType: String? = null,
    val sourceBandCode: String? = null,
    val instanceId: String = java.util.UUID.randomUUID().toString(),
) : ScreenRoute, EventItem {
    /** The decoded route: bit 8 of [seen] tells whether [instanceId] was read (else a new one is made). */
    constructor(
        seen: Int, contentCode: String?, playerType: RouteContentType?, sportsUrl: String?, category: String?, isAutoPlay: Boolean?,
        sourcePageType: String?, serviceType: String?, sourceBandCode: String?, instanceId: String?,
    ) : this(
        contentCode, playerType, sportsUrl, category, isAutoPlay, sourcePageType, serviceType, sourceBandCode,
        if (seen and 0x100 != 0 && instanceId != null) instanceId else java.util.UUID.randomUUID().toString(),
    )
}
