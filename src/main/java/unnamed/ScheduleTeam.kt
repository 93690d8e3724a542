/*
 * Holds one schedule team's display data; score and color may be null.
 */
package unnamed

data class ScheduleTeam(
    val code: String,
    val name: String,
    val logoUrl: String,
    val score: Int?,
    val colorHex: String?,
    val isWin: Boolean,
    val isMyTeam: Boolean
)
