package analytics

/** Collects the screens' analytics events: the user's actions and what was shown to the user. */
interface AnalyticsImpressionEventCollector {
    fun collectAction(event: Any)

    fun collectImpression(event: Any)
}
