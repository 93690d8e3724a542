package unnamed;

/** Bound by ProviderFactory3 (case 159): holds what the binding passes in. */
public final class DownloadController {
    public final DownloadSettings downloadSettings;
    public final HttpDataSourceImpl downloadDao;
    public final DownloadSyncer downloadSyncer;
    public final androidx.media3.exoplayer.offline.DownloadManager downloadManager;
    public final DownloadServiceStarter serviceStarter;
    /** The download events this controller hands on (Fetch kinds 19, 22). */
    public final EventFlow events = new EventFlow();
    /** The services it talks to (the download service's binding). */
    public final DownloadServices services = new DownloadServices();

    public DownloadController(DownloadSettings downloadSettings, HttpDataSourceImpl downloadDao, DownloadSyncer downloadSyncer, androidx.media3.exoplayer.offline.DownloadManager downloadManager, DownloadServiceStarter serviceStarter) {
        this.downloadSettings = downloadSettings;
        this.downloadDao = downloadDao;
        this.downloadSyncer = downloadSyncer;
        this.downloadManager = downloadManager;
        this.serviceStarter = serviceStarter;
    }
}
