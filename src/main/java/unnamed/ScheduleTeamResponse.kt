/*
 * One team's entry in a schedule response. Each nullable field is bound to the JSON key in its
 * JsonName annotation and defaults to null.
 */
package unnamed

data class ScheduleTeamResponse(
    @JsonName("code")
    val code: String? = null,
    @JsonName("name")
    val name: String? = null,
    @JsonName("logoUrl")
    val logoUrl: String? = null,
    @JsonName("score")
    val score: Int? = null,
    @JsonName("color")
    val color: String? = null,
    @JsonName("isWin")
    val isWin: Boolean? = null,
    @JsonName("isMyTeam")
    val isMyTeam: Boolean? = null
)
