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
) {
    companion object {
        /** The URL of the first tracking event of [eventType] (e.g. clickThrough) among an ad's events. */
        fun findUrl(eventType: String, events: List<AdTracking.Event>?): String? = events?.firstOrNull { it.eventType == eventType }?.url
    }
}
