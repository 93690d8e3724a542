package unnamed

/** An analytics event sent from a screen; flags picks the logs it goes to. */
abstract class ScheduleAnalyticsRequest(open val screen: Any?, val flags: Int = 0)
