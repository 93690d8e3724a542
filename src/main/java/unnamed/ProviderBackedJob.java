package unnamed;

/**
 * Keeps the event passed at construction for subclasses to use.
 */
public abstract class ProviderBackedJob extends DefaultBaseAdapter {
    public final AnalyticsEvent2 provider;

    public ProviderBackedJob(AnalyticsEvent2 analyticsEvent2) {
        this.provider = analyticsEvent2;
    }
}
