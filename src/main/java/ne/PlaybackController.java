package ne;

import android.content.Context;

/**
 * Lets one short clip player of the app play at a time. A player asks before it starts
 * (checkAllowed); while another player's clip plays, it waits, and is told to go on
 * (onPlayCheckResult(true, ...)) once that clip pauses, stops or is released.
 */
public class PlaybackController {

    public interface PlaybackListener {
        boolean isSmrContent();

        int getPlayerType();

        String getMediaCode();

        Context getContext();

        void onPlayCheckResult(boolean allowed, String message, String subMessage, boolean extraFlag);
    }

    /** The controller whose clip plays now, and the one waiting for it to end. */
    private static PlaybackController playing;
    private static PlaybackController waiting;

    private PlaybackListener listener;

    public PlaybackController(PlaybackListener listener) {
        this.listener = listener;
    }

    /** True when the clip may play now (no other clip plays, or force); else it waits for its turn. */
    public boolean checkAllowed(boolean force) {
        if (force || playing == null || playing == this) {
            if (waiting == this) waiting = null;
            return true;
        }
        waiting = this;
        return false;
    }

    public void play() {
        playing = this;
        if (waiting == this) waiting = null;
    }

    public void pause() {
        if (playing != this) return;
        playing = null;
        PlaybackController next = waiting;
        waiting = null;
        if (next != null && next.listener != null) {
            next.listener.onPlayCheckResult(true, null, null, false);
        }
    }

    public void stop() {
        pause();
        if (waiting == this) waiting = null;
    }

    public void release() {
        stop();
        listener = null;
    }
}
