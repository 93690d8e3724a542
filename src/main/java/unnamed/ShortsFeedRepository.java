package unnamed;

/** Bound by ProviderFactory3 (case 257): holds what the binding passes in. */
public final class ShortsFeedRepository {
    public final AnalyticsLogger analyticsLogger;
    public final PagingSourceFactory pagingSourceFactory;

    public ShortsFeedRepository(AnalyticsLogger analyticsLogger, PagingSourceFactory pagingSourceFactory) {
        this.analyticsLogger = analyticsLogger;
        this.pagingSourceFactory = pagingSourceFactory;
    }
}
