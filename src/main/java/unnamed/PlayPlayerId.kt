package unnamed

/** The player events the code detail screen sends to the player detail view model (PlayerFragment handles them). */
data class PlayPlayerId(val contentCode: String) : PlayerEvent
