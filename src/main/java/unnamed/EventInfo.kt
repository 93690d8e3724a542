package unnamed

/** One event attached to a shorts item (the response's `event` list). */
data class EventInfo(
    val code: String?,
    val title: String?,
    val linkUrl: String?,
)
