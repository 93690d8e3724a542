/*
 * Sports schedule entry served as a displayable link, with channel code as channel id and link URL
 * as web URL.
 */
package unnamed

data class SportsInfo(
    val code: String,
    val linkUrl: String?,
    val dateTime: Long,
    val stadium: String,
    val status: ScheduleStatus,
    val away: ScheduleTeam,
    val home: ScheduleTeam,
    val inning: Int?,
    val topBottom: TopBottom?,
    val quarter: String?,
    val quarterStatus: String?,
    val broadcastLabel: BadgeType,
    val channelCode: String?,
) : DisplayableLink {
    /**
     * The title is the raw code, not a team or stadium name.
     */
    override fun getTitle(): String = code
    override val channelId: String?
        get() = channelCode

    override val webUrl: String?
        get() = linkUrl
}
