/*
 * Handles the result of a media-channel request on a GoogleCastManager. It clears the manager's
 * pending track request and logs when getStatus().r() is false. If a subtitle change was waiting,
 * it clears that flag and re-applies the active tracks, passing along the pending sync flag.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.logger.TvingLog;

/**
 * 미디어 채널 요청 결과를 받아 대기 중인 트랙 동기화를 이어서 처리
 */
public final class CastResultCallback implements ResultCallback {
    public final GoogleCastManager castManager;

    public CastResultCallback(GoogleCastManager castManager) {
        this.castManager = castManager;
    }

    @Override // com.google.android.gms.common.api.ResultCallback
    public final void onResult(Result result) {
        RemoteMediaClient.MediaChannelResult channelResult = (RemoteMediaClient.MediaChannelResult) result;
        // This flag is cleared whatever the status, so a failed request still lets later track
        // requests proceed.
        this.castManager.trackRequestPending = false;
        channelResult.getClass();
        if (!channelResult.getStatus().r()) {
            TvingLog.d("Failed with status code:" + channelResult.getStatus().a);
        }

        GoogleCastManager manager = this.castManager;
        if (manager.subtitleChangePending) {
            manager.subtitleChangePending = false;
            // The sync flag is read, then cleared, before applyActiveTracks runs, so the call gets
            // the old value as its argument while the manager already shows nothing pending.
            boolean syncPending = manager.syncRequestPending;
            manager.syncRequestPending = false;
            manager.applyActiveTracks(syncPending);
        }

    }
}
