package unnamed;

/**
 * Holds the locator and the cache store built from it; the config is shared, not copied.
 * (Coil's disk cache constructor, which R8 merged into DependencyHolder; the app builds it through
 * coil.disk.DiskCache.Builder.)
 */
public final class DependencyHolderLibraryCopy {
    public final CacheStore delegate;
    public final ArchiveLocator config;

    public DependencyHolderLibraryCopy(long cacheSize, CacheFactory cache, ArchiveLocator config,
                     FileLocation diskUsageReportWriter) {
        this.config = config;
        this.delegate = new CacheStore(cacheSize, cache, config, diskUsageReportWriter);
    }
}
