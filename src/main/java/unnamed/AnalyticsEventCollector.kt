package unnamed

/** Takes the app's analytics events; the callers name the one call track, add, send or collect. */
interface AnalyticsEventCollector {
    fun track(event: AnalyticsEvent)
    fun add(event: AnalyticsEvent) = track(event)
    fun send(event: AnalyticsEvent) = track(event)
    fun collect(event: AnalyticsEvent) = track(event)
}
