package unnamed;

/** Bound by ProviderFactory3 (case 172): holds what the binding passes in. */
public final class EpisodeDownloader {
    public final ContentLoader contentLoader;
    public final android.content.Context context;

    public EpisodeDownloader(ContentLoader contentLoader, android.content.Context context) {
        this.contentLoader = contentLoader;
        this.context = context;
    }
}
