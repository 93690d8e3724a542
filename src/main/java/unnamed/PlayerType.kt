package unnamed

/** The kind of screen a player serves, which the player keeps for its logs: the short-drama player, or one of a multi-view's players. */
sealed class PlayerType {
    data object SHORT_DRAMA : PlayerType()
}

/** One of the players of a multi-view screen that shows [count] of them. */
data class PlayerCountConfig(val count: Int) : PlayerType()
