package unnamed

/**
 * An analytics destination: gets every event, and is called in priority order. The app's events
 * come in two families (the Amplitude events' [AnalyticsTrackEvent] and the [AnalyticsEvent]s);
 * each destination sends the ones it knows and drops the rest.
 */
interface EventCollector {
    val priority: Int

    fun onEvent(event: Any)
}
