package unnamed;

/**
 * Holds the locator and the cache store built from it; the config is shared, not copied.
 */
public final class DependencyHolder {
    public final CacheStore delegate;
    public final ArchiveLocator config;

    public DependencyHolder(long cacheSize, CacheFactory cache, ArchiveLocator config,
                     FileLocation diskUsageReportWriter) {
        this.config = config;
        this.delegate = new CacheStore(cacheSize, cache, config, diskUsageReportWriter);
    }
}
