/*
 * A message bound for a target listener and delivered through an internal player's handler. send
 * may be called only once. It posts this object as message 14 unless the player is released or its
 * playback thread is no longer alive; in that case it logs a warning and wakes any threads waiting
 * on this object.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public final IndexedValueListener target;
    public final Looper looper;
    public final PlaybackListener internalPlayer;
    public int mediaItemIndex;
    public Object payload;
    public boolean isSent;

    public PlayerMessage(PlaybackListener internalPlayer, IndexedValueListener target, Timeline2 timeline,
                  int mediaItemIndex, Looper looper) {
        this.internalPlayer = internalPlayer;
        this.target = target;
        this.mediaItemIndex = mediaItemIndex;
        this.looper = looper;
    }

    /**
     * The method is synchronized because notifyAll requires holding this object's monitor. The
     * isDelivered flag is not read.
     */
    public final synchronized void markProcessed(boolean isDelivered) {
        notifyAll();
    }

    public final void send() {
        // checkState fails on a second call, so a message is never posted twice.
        AssertUtil.checkState(!isSent);
        isSent = true;
        PlaybackListener internalPlayer = this.internalPlayer;
        if (internalPlayer.released || !internalPlayer.playbackLooper.getThread().isAlive()) {
            ItemLayoutRenderer.logWarning("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            markProcessed(false);
        } else {
            internalPlayer.handler.obtainMessage(14, this).sendToTarget();
        }
    }
}
