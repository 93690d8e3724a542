package unnamed

/** What the weekly schedule asks its screen to do (ScheduleViewModel2.commandChannel). */
sealed interface ScheduleRequest : ScheduleEvent {
    /** Open [linkUrl]. */
    data class OpenLink(val linkUrl: String) : ScheduleRequest
}
