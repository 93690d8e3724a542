/*
 * Reservation click fields, passed to ScheduleAnalyticsRequest with screen and 8.
 */
package unnamed

data class LiveReservationClick(
    override val screen: AnalyticsContext,
    val serviceType: String,
    val programCode: String,
    val programTitle: String
) : ScheduleAnalyticsRequest(screen, 8)
