/*
 * Holds four API and download services handed to its constructor in public final fields that are
 * set once. Nothing here calls them.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 75): holds what the binding passes in. */
public final class PlayerApiRepository {
    /**
     * The field names differ from their types; for example, streamApi is a ContentApi. Go by the
     * type.
     */
    public final ContentApi streamApi;
    public final MediaInfoApi streamInfoApi;
    public final MediaApi mediaApi;
    public final MediaDownloadService downloadApi;

    public PlayerApiRepository(ContentApi streamApi, MediaInfoApi streamInfoApi, MediaApi mediaApi, MediaDownloadService downloadApi) {
        this.streamApi = streamApi;
        this.streamInfoApi = streamInfoApi;
        this.mediaApi = mediaApi;
        this.downloadApi = downloadApi;
    }
}
