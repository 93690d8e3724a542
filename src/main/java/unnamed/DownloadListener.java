/*
 * Callbacks for download events. Each receives a type and the Downloader task. Retry and cancel
 * default to doing nothing, and the other four must be implemented.
 */
package unnamed;

import androidx.media3.exoplayer.offline.Downloader;

public interface DownloadListener {

    default void onDownloadRetry(int type, Downloader task, int errorType) {
    }

    default void onDownloadCancel(int type, Downloader task) {
    }

    void onDownloadError(int type, Downloader task, Exception error);

    void onDownloadStart(int type, Downloader task);

    void onDownloadComplete(int type, Downloader task);

    void onDownloadProgress(int type, Downloader task, DownloadProgress progress);
}
