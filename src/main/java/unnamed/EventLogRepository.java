package unnamed;

/** Bound by ProviderFactory3 (case 216): holds what the binding passes in. */
public final class EventLogRepository {
    public final AnalyticsLogger analyticsLogger;

    public EventLogRepository(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }
}
