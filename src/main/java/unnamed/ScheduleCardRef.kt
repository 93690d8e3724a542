/*
 * Holds a schedule card's optional type, its name and two API URLs.
 */
package unnamed

internal data class ScheduleCardRef(
    val type: ItemId?,
    val name: String,
    val dailyApiUrl: String,
    val moreApiUrl: String,
)
