package unnamed

/** The ad tracking answer of a stream: its ad breaks, each with its timed ads. */
data class AdTracking(val adBreaks: List<Break>) {
    data class Break(val campaignId: String?, val ads: List<Ad>)

    /** [startTime] is an ISO-8601 instant and [duration] is in seconds. */
    data class Ad(
        val id: String?,
        val creativeId: String?,
        val requestId: String?,
        val position: String?,
        val startTime: String?,
        val duration: Double?,
        val trackingEvents: List<Event>?,
    )

    data class Event(val eventType: String, val url: String?)
}
