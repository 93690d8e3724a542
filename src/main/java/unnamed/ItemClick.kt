/*
 * A ScheduleEvent for a clicked link, with its rank and URL.
 */
package unnamed

data class ItemClick(
    val dailyApiUrl: String,
    val item: DisplayableLink,
    val rank: Int,
) : ScheduleEvent
