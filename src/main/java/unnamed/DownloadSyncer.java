/*
 * An immutable holder: the constructor stores each of its five dependencies in a public final
 * field. Callers then read those fields directly, with no getters and no logic in between.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 160): holds what the binding passes in. */
public final class DownloadSyncer {
    public final DownloadSettings downloadSettings;
    public final androidx.media3.exoplayer.offline.DownloadManager downloadManager;
    public final HttpDataSourceImpl downloadDao;
    public final kotlinx.coroutines.CoroutineScope applicationScope;
    public final DispatcherProvider dispatcherProvider;

    /**
     * Each argument is stored exactly as given, nulls included; nothing is validated or copied.
     */
    public DownloadSyncer(DownloadSettings downloadSettings, androidx.media3.exoplayer.offline.DownloadManager downloadManager, HttpDataSourceImpl downloadDao, kotlinx.coroutines.CoroutineScope applicationScope, DispatcherProvider dispatcherProvider) {
        this.downloadSettings = downloadSettings;
        this.downloadManager = downloadManager;
        this.downloadDao = downloadDao;
        this.applicationScope = applicationScope;
        this.dispatcherProvider = dispatcherProvider;
    }
}
