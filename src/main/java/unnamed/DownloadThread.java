/*
 * Worker thread that either removes one DownloadRequest's content or downloads it through a media3
 * Downloader. It reports to a Handler-based listener. Progress updates are written into a shared
 * ProgressHolder, and message 11 is posted when the reported length changes. The thread retries
 * IOExceptions with a capped backoff and always posts message 10 on exit if a handler is still
 * attached. cancel may be called from another thread, which is why canceled and handler are
 * volatile.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.offline.DownloadRequest;

import java.io.IOException;
import androidx.media3.exoplayer.offline.Downloader;

public final class DownloadThread extends Thread implements Downloader.ProgressListener {
    /**
     * canceled is set once by cancel and read in the retry loop to stop further attempts.
     */
    public volatile boolean canceled;
    /**
     * Holds any non-interrupt failure, including an IOException rethrown after retries run out. It
     * is left null on success or cancel.
     */
    public Exception downloadError;
    public volatile DownloadListener2 handler;
    public long lastPosition;
    public final int maxRetries;
    public final DownloadRequest request;
    public final Downloader downloader;
    public final boolean removeOnly;
    public final ProgressHolder progressHolder;

    public DownloadThread(DownloadRequest downloadRequest, Downloader downloader, ProgressHolder progressHolder, boolean z, int i, DownloadListener2 downloadListener2) {
        this.request = downloadRequest;
        this.downloader = downloader;
        this.progressHolder = progressHolder;
        this.removeOnly = z;
        this.maxRetries = i;
        this.handler = downloadListener2;
        // Starting at -1 makes the first report post a message unless its length is also -1.
        this.lastPosition = -1L;
    }

    /**
     * Passing true detaches the handler first, so neither progress nor the exit message reaches
     * it. Later calls only do that detaching, because the cancel steps run once.
     */
    public final void cancel(boolean z) {
        if (z) {
            this.handler = null;
        }
        if (this.canceled) {
            return;
        }
        this.canceled = true;
        this.downloader.cancel();
        // The interrupt wakes a retry sleep, which ends run through the InterruptedException
        // branch.
        interrupt();
    }

    public final void reportProgress(float f, long j, long j2) {
        this.progressHolder.bytesDownloaded = j2;
        this.progressHolder.percentDownloaded = f;
        // Bytes and percent are always stored, but the message is posted only when the length
        // differs from the last one seen. Because onProgress passes the content length as j, that
        // length is what is compared.
        if (j != this.lastPosition) {
            this.lastPosition = j;
            Handler downloadListener2 = this.handler;
            if (downloadListener2 != null) {
                // The 64-bit length is split across the message's two int args. For example,
                // 5000000000 gives arg1 1 and arg2 705032704.
                downloadListener2.obtainMessage(11, (int) (j >> 32), (int) j, this).sendToTarget();
            }
        }
    }

    @Override
    public void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded) {
        reportProgress(percentDownloaded, contentLength, bytesDownloaded);
    }

    @Override
    public final void run() {
        try {
            if (this.removeOnly) {
                this.downloader.remove();
            } else {
                // i counts failures at the same byte count, and j2 is the byte count seen at the
                // last failure.
                int i = 0;
                long j2 = -1;
                // A successful download breaks out. A cancel ends the loop at the next check.
                while (!this.canceled) {
                    try {
                        this.downloader.download(this);
                        break;
                    } catch (IOException e) {
                        if (!this.canceled) {
                            long j3 = this.progressHolder.bytesDownloaded;
                            // progress since the last failure resets the retry count
                            if (j3 != j2) {
                                j2 = j3;
                                i = 0;
                            }
                            i++;
                            if (i <= this.maxRetries) {
                                // The wait grows from 0 ms on the first retry by 1000 ms per
                                // retry, capped at 5000 ms. With maxRetries 3, failures without
                                // progress wait 0, 1000 and 2000 ms, and the fourth failure is
                                // thrown.
                                Thread.sleep(Math.min((i - 1) * 1000, 5000));
                            } else {
                                throw e;
                            }
                        }
                    }
                }
            }
        } catch (InterruptedException e2) {
            // The interrupt flag is restored and downloadError stays null, so a cancelled run
            // reports no error.
            Thread.currentThread().interrupt();
        } catch (Exception e3) {
            this.downloadError = e3;
        }
        Handler downloadListener2 = this.handler;
        if (downloadListener2 != null) {
            // This message is posted on success, on failure and on cancel alike, as long as a
            // handler remains.
            downloadListener2.obtainMessage(10, this).sendToTarget();
        }
    }
}
