/*
 * A timer tick that passes the current ad's playback progress to each callback in the manager's
 * singleSlotList. On each run it reads the manager's media info and container listener. It skips
 * the tick when either is missing or the progress is not ready yet. Otherwise it marks tracking as
 * started before notifying the callbacks.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.TimerTask;

/**
 * One tick of an {@link AdProxyManager}'s tracking timer (every 200 ms, see startTracking): the
 * progress of the ad now loaded goes to IMA's player callbacks.
 */
public final class TrackingTimerTask extends TimerTask {
    public final AdProxyManager manager;

    public TrackingTimerTask(AdProxyManager manager) {
        this.manager = manager;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        AdProxyManager manager = this.manager;
        AdMediaInfo mediaInfo = manager.mediaInfo;
        AdContainerListener player = manager.containerListener;
        if (mediaInfo == null || player == null) {
            return;
        }
        VideoProgressUpdate progress = player.getAdProgress();
        if (progress == VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            return;
        }
        manager.trackingStarted = true;
        // Iterates over a copy, so a callback that adds or removes callbacks while being notified
        // does not change the list being looped over.
        for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>((ArrayList<VideoAdPlayer.VideoAdPlayerCallback>) manager.singleSlotList)) {
            callback.onAdProgress(mediaInfo, progress);
        }
    }
}
