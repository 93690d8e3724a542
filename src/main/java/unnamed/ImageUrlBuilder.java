package unnamed;

/**
 * Builds image URLs from a path and a width, caching up to 4 entries.
 */
public final class ImageUrlBuilder {
    public final DeveloperConfiguration config;
    public final CoroutineContextOps urlCache;

    public ImageUrlBuilder(DeveloperConfiguration developerConfiguration) {
        developerConfiguration.getClass();
        this.config = developerConfiguration;
        CoroutineContextOps lruCache = new CoroutineContextOps(4);
        this.urlCache = lruCache;
    }

    public final String buildImageUrl(int w, String path) {
        // A null path or config fails fast with NullPointerException.
        path.getClass();
        config.getClass();
        Environment env = Environment.PROD;
        // The cached result for the path and width is resolved against the fixed image host.
        return JsonLogger.resolve(this.urlCache.invoke(path, Integer.valueOf(w)), "https://images.example");
    }
}
