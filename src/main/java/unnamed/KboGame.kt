package unnamed

import kotlinx.datetime.LocalDateTime

/** One KBO game of the user's team; [gameDate] is yyyyMMdd. */
data class KboGame(
    val gameDate: String,
    val status: KboGameStatus,
    val homeTeam: ScheduleTeam,
    val awayTeam: ScheduleTeam,
    val stadium: String?,
    val startDateTime: LocalDateTime?,
    val gameHeaderUrl: String?,
)
