/*
 * AuthGateEvent carrying only a channel code, printed as ShowFullSchedule(channelCode=...).
 */
package unnamed

data class ShowFullScheduleEvent(
    val channelCode: String,
) : AuthGateEvent {
    override fun toString(): String = "ShowFullSchedule(channelCode=$channelCode)"
}
