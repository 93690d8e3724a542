package unnamed

/** The route of a media the player was switched away from (restricted). */
data class ShortsRouteSwitch(override val mediaCode: String) : ShortsRoute
