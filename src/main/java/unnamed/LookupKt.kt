package unnamed

/**
 * Returns the first URL of the first event whose type matches, or null.
 */
fun findTrackingEvent(eventType: String?, events: List<TrackingEvent>): String? {
    val event = events.find {
        it.eventType() == eventType
    }
    return event?.urls()?.let {
        ListUtils.firstItem(it) as String?
    }
}

fun findAdAt(positionMs: Long, items: List<AdItem>?): AdItem? {
    return items?.find { item ->
        positionMs <= item.endMs - 500 && item.startMs!! + 500 <= positionMs
    }
}
