/*
 * A team as the widget shows it; from copies a schedule team's name, logo and score.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class KboWidgetTeam(val name: String, val logoUrl: String?, val score: Int?) {
    companion object {
        fun from(team: ScheduleTeam): KboWidgetTeam = KboWidgetTeam(team.name, team.logoUrl, team.score)
    }
}
