package unnamed

/**
 * Every field is nullable, so a null list is a different case from an empty one.
 */
data class TrackingEvents(
    val viewTime: Int?,
    val viewAfterPoint: List<*>?,
    val start: List<*>?,
    val firstQuartile: List<*>?,
    val midpoint: List<*>?,
    val thirdQuartile: List<*>?,
    val complete: List<*>?
)
