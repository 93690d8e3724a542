package unnamed;

/** Bound by ProviderFactory3 (case 254): holds what the binding passes in. */
public final class ShortsAnalytics {
    public final AnalyticsLogger analyticsLogger;

    public ShortsAnalytics(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }
}
