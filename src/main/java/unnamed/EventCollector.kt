package unnamed

/** An analytics destination: gets every event, and is called in priority order. */
interface EventCollector {
    val priority: Int

    fun onEvent(event: AnalyticsEvent)
}
