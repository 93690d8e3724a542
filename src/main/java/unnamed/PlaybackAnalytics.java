package unnamed;

/** Bound by ProviderFactory3 (case 110): holds what the binding passes in. */
public final class PlaybackAnalytics {
    public final AnalyticsEventCollector analyticsEventCollector;

    public PlaybackAnalytics(AnalyticsEventCollector analyticsEventCollector) {
        this.analyticsEventCollector = analyticsEventCollector;
    }
}
