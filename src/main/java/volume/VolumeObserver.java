/*
 * Turns each content change it is told of into a volume check: it rereads the stream's volume and
 * calls the listener only when that value differs from the last one seen.
 */
package volume;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/** Watches the system settings and reports a stream's volume and maximum whenever the volume changes. */
public class VolumeObserver extends ContentObserver {
    public interface Listener {
        void onVolumeChanged(int volume, int maxVolume);
    }

    private final AudioManager audioManager;
    private final int streamType;
    private final Listener listener;
    private int lastVolume;

    public VolumeObserver(Handler handler, AudioManager audioManager, int streamType, Listener listener) {
        super(handler);
        this.audioManager = audioManager;
        this.streamType = streamType;
        this.listener = listener;
        // Seeded with the current volume so the first notification reports only a real change, not
        // the starting level.
        this.lastVolume = audioManager.getStreamVolume(streamType);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        int volume = audioManager.getStreamVolume(streamType);
        // Notifications that leave this stream's volume unchanged are dropped here.
        if (volume != lastVolume) {
            lastVolume = volume;
            listener.onVolumeChanged(volume, audioManager.getStreamMaxVolume(streamType));
        }
    }
}
