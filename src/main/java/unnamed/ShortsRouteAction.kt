package unnamed

/** The route of a media paused until the next action (start) resumes it. */
data class ShortsRouteAction(override val mediaCode: String) : ShortsRoute
