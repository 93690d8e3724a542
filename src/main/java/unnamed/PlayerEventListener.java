/*
 * Contract for a consumer that is set up through configure, fed ParsableByteArray chunks through
 * handle, which may throw BufferException, and flushed on demand.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public interface PlayerEventListener {
    void handle(ParsableByteArray buffer) throws BufferException;

    void flush();

    void setEnabled(boolean enabled);
    void setPosition(int index, long position);

    void configure(TrackConfig trackConfig, SessionConfig sessionConfig);
}
