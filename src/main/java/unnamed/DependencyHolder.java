package unnamed;

/**
 * Holds the locator and the cache store built from it; the config is shared, not copied.
 */
public final class DependencyHolder {
    public final CacheStore delegate;
    public final ArchiveLocator config;
    /** The three parts of a dependency triple (the app's settings sources, a remote source's runner and services), filled slot by slot. */
    public Object first;
    public Object second;
    public Object third;

    /** An empty triple, filled through first, second and third. */
    public DependencyHolder() {
        this.delegate = null;
        this.config = null;
    }

    public DependencyHolder(long cacheSize, CacheFactory cache, ArchiveLocator config,
                     FileLocation diskUsageReportWriter) {
        this.config = config;
        this.delegate = new CacheStore(cacheSize, cache, config, diskUsageReportWriter);
    }
}
