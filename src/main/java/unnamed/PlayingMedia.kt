package unnamed

/** The shorts player's route while its media plays. */
data class PlayingMedia(override val mediaCode: String) : ShortsRoute
