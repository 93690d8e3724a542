/*
 * Groups an out-stream ad's tracking data: view time, impression and per-milestone string lists.
 */
package unnamed

data class OutStreamAdTrackingEvents(
    val viewTime: Int?,
    val viewAfterPoint: List<String>?,
    val impression: String?,
    val start: List<String>?,
    val firstQuartile: List<String>?,
    val midpoint: List<String>?,
    val thirdQuartile: List<String>?,
    val complete: List<String>?,
)
