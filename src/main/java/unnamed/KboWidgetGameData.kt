/*
 * One game's data as the widget stores it: both teams, the status, the stadium, and the date and
 * schedule strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class KboWidgetGameData(
    val gameDate: String,
    val homeTeam: KboWidgetTeam,
    val awayTeam: KboWidgetTeam,
    val gameStatus: KboWidgetGameStatus,
    val stadiumName: String?,
    val dateString: String,
    val scheduleString: String,
    val gameHeaderUrl: String?,
    val updatedTime: String,
)
