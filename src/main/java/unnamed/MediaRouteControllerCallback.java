/*
 * Forwards media session events to the dialog it holds. Playback state and metadata are written
 * into the dialog's p0 and q0 fields before its p(false) call, and session destruction unregisters
 * o0 from the controller in n0 and clears n0.
 */
package unnamed;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public final class MediaRouteControllerCallback extends MediaControllerCompat.Callback {
    public final androidx.mediarouter.app.d dialog;

    public MediaRouteControllerCallback(androidx.mediarouter.app.d dialog) {
        this.dialog = dialog;
    }

    @Override // android.support.v4.media.session.MediaControllerCompat.Callback
    public final void onSessionDestroyed() {
        MediaControllerCompat mediaControllerCompat = this.dialog.n0;
        // A second destroy event finds n0 already null and does nothing.
        if (mediaControllerCompat != null) {
            mediaControllerCompat.unregisterCallback(this.dialog.o0);
            this.dialog.n0 = null;
        }
    }

    @Override // android.support.v4.media.session.MediaControllerCompat.Callback
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        androidx.mediarouter.app.d dialog = this.dialog;
        dialog.p0 = playbackStateCompat;
        dialog.p(false);
    }

    @Override // android.support.v4.media.session.MediaControllerCompat.Callback
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        // Null metadata stores a null description instead of throwing.
        MediaDescriptionCompat mediaDescriptionCompat = mediaMetadataCompat == null ? null : mediaMetadataCompat.getDescription();
        androidx.mediarouter.app.d dialog = this.dialog;
        dialog.q0 = mediaDescriptionCompat;
        // The new description is stored before both q() and p(false) run.
        dialog.q();
        this.dialog.p(false);
    }
}
