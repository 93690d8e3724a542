/*
 * Passes MediaPlayer's prepared event to an ad proxy. It clears the proxy's preparing flag, and
 * starts playback with tracking when an ads manager exists or filler is playing, as long as
 * playback is not suppressed. Nothing happens when the owner has no callback.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final AnimationRunner owner;

    public PreparedListener(AnimationRunner owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // The owner's callback must be a FillerPlayerCallback; any other type throws
        // ClassCastException.
        FillerPlayerCallback cb = (FillerPlayerCallback) this.owner.callback;
        if (cb != null) {
            Logger4.i("OnPreparedListener");
            AdProxy manager = cb.value;
            manager.preparing = false;
            if ((manager.adsManager != null || manager.fillerPlaying) && !manager.playbackSuppressed) {
                manager.playWithTracking();
            }
        }
    }
}
