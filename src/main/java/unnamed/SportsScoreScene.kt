package unnamed

/** A scene of a game's score time machine: the moment's still, both teams and its broadcast times. */
data class SportsScoreScene(
    val code: String,
    val stillShotUrl: String,
    val thumbnailUrl: String,
    val gameStartTime: Long,
    val broadcastStartTime: Long,
    val broadcastEndTime: Long,
    val status: GameStatus,
    val period: String,
    val away: SportsTeamScore,
    val home: SportsTeamScore,
    val elements: SportsMediaInfo,
    val title: String,
    val category: String,
    val broadcastTime: Long,
)
