/*
 * Receives cast player events for a GoogleCastManager and logs most of them. Two events change the
 * manager. An automatic move to the next queue item stores that item's media id as the current
 * media code and, when a player state exists, loads the item's cast media info. A track change
 * with at least one track group makes the manager collect tracks and then apply the active tracks.
 */
package unnamed;

import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.logger.TvingLog;

import java.util.Map;

public final class CastPlayerListener implements PlayerListener {
    public final GoogleCastManager castManager;

    public CastPlayerListener(GoogleCastManager castManager) {
        this.castManager = castManager;
    }

    // Called when the value returned from Player.isPlaying has changed.
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        TvingLog.d("<<<<<< CastPlayer.onIsPlayingChanged=" + isPlaying);

    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        // A missing item or media id is logged as the text "null"; count and idx are logged as -1
        // when the manager has no cast player.
        String id = "null";
        if (mediaItem != null) {
            String str = mediaItem.mediaId;
            if (str != null) {
                id = str;
            }
        }
        GoogleCastManager manager = this.castManager;
        CastPlayerHolder castPlayer = manager.castPlayer;
        int count = castPlayer != null ? castPlayer.player.itemCount() : -1;
        CastPlayerHolder castPlayer2 = manager.castPlayer;
        int idx = castPlayer2 != null ? castPlayer2.player.currentIndex() : -1;
        TvingLog.d("<<<<<< CastPlayer.onMediaItemTransition reason=" + reason + " mediaId=" + id + " count=" + count + " idx=" + idx);

        String mediaId = mediaItem != null ? mediaItem.mediaId : null;
        // Only reason 1, which the log below reports as a queue auto-advance, updates the manager,
        // and only when the media id is non-empty; every other transition is only logged.
        if (reason == 1 && mediaId != null && mediaId.length() != 0) {
            TvingLog.d("[P5-A] queue auto-advanced to ".concat(mediaId));
            manager.currentMediaCode = mediaId;
            BasePlayerController state = manager.playerState;
            if (state != null) {
                ((TvingExoPlayer) state).loadCastMediaInfo2(mediaId);
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        TvingLog.d("<<<<<< CastPlayer.onPlaybackStateChanged=" + state);

    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        StringHelpers.logError("<<<<<< CastPlayer.onPlayerError: ", error.getMessage(), 0, 2, null);
    }

    @Override
    public final void onTracksChanged(TracksInfo tracks) {
        int groups = tracks.groups.size();
        TvingLog.d("<<<<<< CastPlayer.onTracksChanged groups=" + groups);

        // A track change with zero groups is only logged, and the manager's tracks are left as
        // they were.
        if (groups > 0) {
            Map map = GoogleCastManager.accessibilityRoleMap;
            GoogleCastManager manager = this.castManager;
            manager.collectTracks();
            manager.applyActiveTracks(false);
        }
    }
}
