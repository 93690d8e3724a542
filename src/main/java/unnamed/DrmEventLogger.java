/*
 * Serves two roles, selected by which interface a caller uses. As a download listener, each DRM
 * key or session callback formats its arguments into one message and logs it under a fixed tag,
 * but only when LogConfig.logger is set. As a data source setter, it wraps a ByteBuffer source so
 * a MediaExtractor or MediaMetadataRetriever can read from memory. The kind value only affects
 * toString.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import com.ralromex.logger.TvingLog;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class DrmEventLogger implements DownloadListener, DataSourceSetter {
    /**
     * Only the value 2 changes behaviour, making toString return NULL_VALUE; any other value keeps
     * the default Object string.
     */
    public final int kind;

    public DrmEventLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId, KeyRequestInfo keyRequestInfo) {
        String msg = "onDrmKeysLoaded() called with: windowIndex = " + windowIndex + ", mediaPeriodId = " + mediaPeriodId + ", keyRequestInfo = " + keyRequestInfo;
        // Logging is skipped entirely while LogConfig.logger is null, so these callbacks have no
        // effect until a logger is configured.
        if (LogConfig.logger != null) {
            TvingLog.d("TvingDownloadManager", msg, 3);
        }
    }

    @Override
    public void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        String msg = "onDrmKeysRemoved() called with: windowIndex = " + windowIndex + ", mediaPeriodId = " + mediaPeriodId;
        if (LogConfig.logger != null) {
            TvingLog.d("TvingDownloadManager", msg, 3);
        }
    }

    @Override
    public void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        String msg = "onDrmKeysRestored() called with: windowIndex = " + windowIndex + ", mediaPeriodId = " + mediaPeriodId;
        if (LogConfig.logger != null) {
            TvingLog.d("TvingDownloadManager", msg, 3);
        }
    }

    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        String msg = "onDrmSessionAcquired() called with: windowIndex = " + windowIndex + ", mediaPeriodId = " + mediaPeriodId + ", state = " + state;
        if (LogConfig.logger != null) {
            TvingLog.d("TvingDownloadManager", msg, 3);
        }
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception e) {
        String msg = "onDrmSessionManagerError() called with: windowIndex = " + windowIndex + ", mediaPeriodId = " + mediaPeriodId + ", error = " + e;
        if (LogConfig.logger != null) {
            // Session manager errors are the only callback logged at warning level; the other DRM
            // callbacks log at debug level.
            TvingLog.w("TvingDownloadManager", msg, 3);
        }
    }

    @Override
    public void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        String msg = "onDrmSessionReleased() called with: windowIndex = " + windowIndex + ", mediaPeriodId = " + mediaPeriodId;
        if (LogConfig.logger != null) {
            TvingLog.d("TvingDownloadManager", msg, 3);
        }
    }

    @Override
    public void setDataSource(MediaExtractor extractor, Object source) throws IOException {
        // The source must be a ByteBuffer, because any other object makes the cast throw
        // ClassCastException before the extractor is touched.
        extractor.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
    }

    @Override
    public void setDataSource(MediaMetadataRetriever metadataRetriever, Object source) {
        metadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }
}
