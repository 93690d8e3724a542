package unnamed

/** The shorts feed's analytics (CoreComponent.shortDramaSeasonStore), that the shorts view model takes. */
class ShortDramaSeasonStore(@JvmField val collector: AnalyticsEventCollector) {
    /** Where the shorts view model sends its events (share clicks): the analytics tracker over the collector. */
    val dispatcher: AnalyticsTracker = AnalyticsTracker(collector)
}
