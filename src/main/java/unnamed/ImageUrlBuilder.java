/*
 * Turns image paths into absolute URLs on a fixed image host. buildImageUrl first passes the path
 * and requested width through urlCache, a CoroutineContextOps built with 4, then resolves that
 * result against the host; build resolves a raw path directly.
 */
package unnamed;

public final class ImageUrlBuilder {
    public final DeveloperConfiguration config;
    public final CoroutineContextOps urlCache;

    public ImageUrlBuilder(DeveloperConfiguration developerConfiguration) {
        developerConfiguration.getClass();
        this.config = developerConfiguration;
        CoroutineContextOps lruCache = new CoroutineContextOps(4);
        this.urlCache = lruCache;
    }

    /** The full address of an image path on the image host (the live detail's background image). */
    public static String build(String path) {
        return JsonLogger.resolve(path, "https://images.example");
    }

    public final String buildImageUrl(int w, String path) {
        // Both null checks throw NullPointerException before any lookup.
        path.getClass();
        config.getClass();
        Environment env = Environment.PROD;
        return JsonLogger.resolve(this.urlCache.invoke(path, Integer.valueOf(w)), "https://images.example");
    }
}
