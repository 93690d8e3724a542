/*
 * Pairs a SessionPlayer with an optional MediaSessionCompat. Switching to local playback points
 * the session at the player's audio stream type and drops the remote volume controller.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionHolder {
    public final SessionPlayer player;
    public final MediaSessionCompat mediaSession;
    public RemoteVolumeController controller;

    public MediaSessionHolder(SessionPlayer player, MediaSessionCompat mediaSession) {
        this.player = player;
        this.mediaSession = mediaSession;
    }

    public final void switchToLocalPlayback() {
        MediaSessionCompat ms = this.mediaSession;
        // With no session, nothing changes, and the controller is kept as well.
        if (ms != null) {
            ms.setPlaybackToLocal(this.player.audioConfig.streamType);
            this.controller = null;
        }
    }
}
