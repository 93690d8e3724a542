/*
 * Holds one team's side of a sports scoreboard, including its score and athlete.
 */
package unnamed

data class SportsTeamScore(
    val team: String,
    val logoImageUrl: String,
    val score: Int,
    val color: String,
    val isHighlight: Boolean,
    val teamPositionInDisplay: TeamPosition,
    val text: String,
    val athlete: SportsAthlete,
)
