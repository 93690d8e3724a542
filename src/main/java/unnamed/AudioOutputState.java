/*
 * A mutable record of audio output settings in which only the media Format is fixed. One
 * constructor copies another instance, and the other starts a fresh state from a format.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import androidx.media3.common.AudioAttributes;

public final class AudioOutputState {
    public final androidx.media3.common.Format format;
    public int sessionId;
    public int state;
    public AudioDeviceInfo audioDevice;
    public boolean offloadEnabled;
    public int bufferSize;
    public boolean passthrough;
    public AudioAttributes audioAttributes;

    /**
     * Copies each field by reference, so the new state shares the format, attributes and device
     * objects with the source.
     */
    public AudioOutputState(AudioOutputState other) {
        super();
        this.format = other.format;
        this.audioAttributes = other.audioAttributes;
        this.audioDevice = other.audioDevice;
        this.offloadEnabled = other.offloadEnabled;
        this.state = other.state;
        this.sessionId = other.sessionId;
        this.passthrough = other.passthrough;
        this.bufferSize = other.bufferSize;
    }

    /**
     * Fresh state: attributes DEFAULT, state 0, sessionId and bufferSize -1, no device, and
     * offload and passthrough false.
     */
    public AudioOutputState(androidx.media3.common.Format format) {
        super();
        this.format = format;
        this.audioAttributes = AudioAttributes.DEFAULT;
        this.state = 0;
        this.sessionId = -1;
        this.bufferSize = -1;
    }
}
