package unnamed

/**
 * One event attached to a shorts item (the response's `event` list: triggerTime and url): when
 * playback reaches [triggerTime] seconds, the event's address [id] is requested once.
 */
data class EventInfo(
    val id: String,
    val triggerTime: Int,
)
