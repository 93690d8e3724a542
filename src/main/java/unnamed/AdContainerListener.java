/*
 * Serves as IMA's video ad player on top of an AdProxyManager, keeping all its state in the
 * manager's fields. loadAd points the player at the ad and wires its prepared, completion and
 * error events to IMA's onLoaded, onEnded and onError. playAd resumes from a saved position,
 * pauseAd saves that position, and stopAd clears it. release only marks the media released. loadAd
 * must run first, because it creates the player holder when none exists.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The IMA video ad player of an {@link AdProxyManager} (its ad display container's player): IMA ads
 * play on the manager's media player, IMA's callbacks are kept in the manager's single-slot list,
 * and the volume is the manager's.
 */
public final class AdContainerListener implements VideoAdPlayer {
    public final AdProxyManager manager;

    public AdContainerListener(AdProxyManager manager) {
        this.manager = manager;
    }

    /**
     * The manager's list is used as IMA's callback list, so each listener below reaches whatever
     * callbacks are registered at the moment it fires.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<VideoAdPlayer.VideoAdPlayerCallback> callbacks() {
        return (ArrayList<VideoAdPlayer.VideoAdPlayerCallback>) this.manager.singleSlotList;
    }

    @Override
    public void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        this.callbacks().add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
        this.callbacks().remove(callback);
    }

    /** Points the manager's media player at the ad's media and prepares it; IMA hears onLoaded when it is ready. */
    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        AdProxyManager manager = this.manager;
        // A new ad clears the filler flag and the resume position, so a point where an earlier ad
        // was paused is never carried into this one.
        manager.mediaInfo = adMediaInfo;
        manager.fillerPlaying = false;
        manager.resumePosition = 0;
        // The player is set up only when the manager has none yet, and the surface view is added
        // only if it is also missing.
        if (manager.mediaPlayerHolder == null) {
            manager.setupFillerPlayer();
            if (manager.surfaceView == null) {
                manager.ensureSurfaceView();
            }
        }
        MediaPlayer player = manager.mediaPlayerHolder.player;
        // These listeners are replaced on every load and capture this ad's adMediaInfo, so each
        // callback names the ad that is loaded now.
        player.setOnPreparedListener(mp -> {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : this.callbacks()) {
                callback.onLoaded(adMediaInfo);
            }
        });
        player.setOnCompletionListener(mp -> {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : this.callbacks()) {
                callback.onEnded(adMediaInfo);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : this.callbacks()) {
                callback.onError(adMediaInfo);
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and IMA is not told the ad ended.
            return true;
        });
        try {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // allowed.
            player.reset();
            player.setDataSource(adMediaInfo.getUrl());
            // Media counts as live again before preparing, so pause, stop and progress stop
            // ignoring the player.
            manager.mediaReleased = false;
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            net.cj.cjhv.gs.tving.common.util.Logger.info("AdProxy loadAd error: " + e.getMessage());
            for (VideoAdPlayer.VideoAdPlayerCallback callback : this.callbacks()) {
                callback.onError(adMediaInfo);
            }
        }
    }

    /** Starts the ad (from where it was paused), with the tracking of the manager's current ad. */
    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        AdProxyManager manager = this.manager;
        // If the ad was paused at 4500 ms, playback seeks to 4500 ms, and the position is then
        // cleared so later plays do not seek again.
        if (manager.mediaPlayerHolder != null && manager.resumePosition > 0) {
            manager.mediaPlayerHolder.player.seekTo(manager.resumePosition);
            manager.resumePosition = 0;
        }
        manager.playWithTracking();
        AdProxyManager.startTracking(manager);
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        AdProxyManager manager = this.manager;
        manager.stopTracking();
        if (manager.mediaPlayerHolder != null && !manager.mediaReleased) {
            MediaPlayer player = manager.mediaPlayerHolder.player;
            if (player.isPlaying()) {
                // The position is saved only when the player was actually playing.
                manager.resumePosition = player.getCurrentPosition();
                player.pause();
            }
        }
        // IMA hears onPause even when nothing was playing.
        for (VideoAdPlayer.VideoAdPlayerCallback callback : this.callbacks()) {
            callback.onPause(adMediaInfo);
        }
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        AdProxyManager manager = this.manager;
        manager.stopTracking();
        manager.resumePosition = 0;
        if (manager.mediaPlayerHolder != null && !manager.mediaReleased) {
            MediaPlayer player = manager.mediaPlayerHolder.player;
            player.stop();
            player.reset();
        }
    }

    /** IMA is done with the player: its media counts as released (the manager keeps the player itself). */
    @Override
    public void release() {
        this.manager.stopTracking();
        this.manager.mediaReleased = true;
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        AdProxyManager manager = this.manager;
        // IMA gets VIDEO_TIME_NOT_READY when there is no player, the media is released, no ad is
        // loaded, or the duration is not yet positive.
        if (manager.mediaPlayerHolder == null || manager.mediaReleased || manager.mediaInfo == null) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        MediaPlayer player = manager.mediaPlayerHolder.player;
        int duration = manager.getMediaDuration();
        if (duration <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(player.getCurrentPosition(), duration);
    }

    /** The manager's volume (0 to 1) as the percentage IMA reads. */
    @Override
    public int getVolume() {
        // A volume of 0.5 gives 50, and the cast truncates, so 0.999 gives 99.
        return (int) (this.manager.volume * 100.0F);
    }
}
