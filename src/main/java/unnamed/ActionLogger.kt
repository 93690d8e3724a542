package unnamed

/** Hands a screen's action logs to the app's analytics. */
class ActionLogger(private val analyticsTracker: AnalyticsTracker) {
    fun log(event: Any) {
        analyticsTracker.track(event)
    }
}
