package unnamed

/** The shorts player's route while its media plays. */
data class PlayingMedia(override val mediaCode: String) : ShortsRoute

/** The route of a media paused until the next action (start) resumes it. */
data class ShortsRouteAction(override val mediaCode: String) : ShortsRoute

/** The route of a media the player was switched away from (restricted). */
data class ShortsRouteSwitch(override val mediaCode: String) : ShortsRoute
