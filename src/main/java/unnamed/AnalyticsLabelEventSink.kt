package unnamed

/** Sends the label screen's log events to the app's analytics. */
class AnalyticsLabelEventSink(private val collector: AnalyticsEventCollector) : LabelEventSink {
    override fun dispatch(attributes: Map<String, Any?>) = collector.track(attributes)
}
