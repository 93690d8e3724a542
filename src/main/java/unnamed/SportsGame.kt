package unnamed

/** A game in the multi-view or other-games list, with both teams' scores and whether the user follows it. */
data class SportsGame(
    val code: String,
    val status: GameStatus,
    val title: String,
    val thumbnailUrl: String,
    val subTitle: String,
    val away: SportsTeamScore,
    val home: SportsTeamScore,
    val period: String,
    val broadcastStartTime: Long,
    val broadcastEndTime: Long,
    val elements: SportsMediaInfo,
    val isFavorite: Boolean,
)
