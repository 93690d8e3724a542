package unnamed

/**
 * Returns the URL of the first event whose type matches, or null.
 */
fun findTrackingEvent(eventType: String?, events: List<AdTracking.Event>): String? {
    val event = events.find {
        it.eventType == eventType
    }
    return event?.url
}

fun findAdAt(positionMs: Long, items: List<AdItem>?): AdItem? {
    return items?.find { item ->
        positionMs <= item.endTimeMs!! - 500 && item.startTimeMs!! + 500 <= positionMs
    }
}
