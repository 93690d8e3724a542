package unnamed

/** The short-drama feed's analytics (CoreComponent.shortDramaTagStore), that the short-drama controller takes. */
class ShortDramaTagStore(@JvmField val collector: AnalyticsEventCollector) : ShortDramaEventTracker {
    /** As the short-drama special feed's tracker (SwitchingProvider case 55): the event goes to the analytics collector. */
    override fun track(event: TrackingEvent, selection: SelectedCategory?, isSignedIn: Boolean) = collector.track(event)
}
