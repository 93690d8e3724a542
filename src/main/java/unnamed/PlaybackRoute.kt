package unnamed

/**
 * The player screen's route (TvingRoute.Player, the nine elements PlayerRouteSerializer writes):
 * what to play and where the request came from. [instanceId] tells two pushes of the same content apart.
 */
data class PlaybackRoute(
    val contentCode: String? = null,
    val playerType: RouteContentType? = null,
    val sportsUrl: String? = null,
    val category: String? = null,
    val isAutoPlay: Boolean? = null,
    val sourcePageType: String? = null,
    val serviceType: String? = null,
    val sourceBandCode: String? = null,
    val instanceId: String = java.util.UUID.randomUUID().toString(),
) : ScreenRoute, EventItem
