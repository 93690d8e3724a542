/*
 * A schedule event that carries a daily API URL, a list of frame items and a list of ranks.
 */
package unnamed

data class FrameImpression(
    val dailyApiUrl: String,
    val frameItems: List<Item>,
    val ranks: List<Int>,
) : ScheduleEvent
