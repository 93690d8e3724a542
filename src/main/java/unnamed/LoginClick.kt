package unnamed

/**
 * The 8 passed to ScheduleAnalyticsRequest is fixed for every login click.
 */
data class LoginClick(override val screen: LayoutOwner, val serviceType: String) : ScheduleAnalyticsRequest(screen, 8) {
}
