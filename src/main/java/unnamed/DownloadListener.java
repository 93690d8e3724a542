package unnamed;

public interface DownloadListener {

    /**
     * Optional; does nothing unless overridden.
     */
    default void onDownloadRetry(int type, DownloadTask task, int errorType) {
    }

    default void onDownloadCancel(int type, DownloadTask task) {
    }

    /**
     * Implementers must handle errors; there is no default.
     */
    void onDownloadError(int type, DownloadTask task, Exception error);

    void onDownloadStart(int type, DownloadTask task);

    void onDownloadComplete(int type, DownloadTask task);

    void onDownloadProgress(int type, DownloadTask task, DownloadProgress progress);
}
