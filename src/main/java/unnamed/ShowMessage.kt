package unnamed

/**
 * Requests that [message] be shown to the user.
 */
data class ShowMessage(val message: String) : ScheduleEvent {

}
