/*
 * Mutable per-stream record that ties a PlayerEventListener to an EventSink. It holds closed, eof
 * and cancelled flags, a timeout, and a bit reader over a 64-byte buffer.
 */
package unnamed;

public final class StreamState {
    public final EventSink handler;
    public boolean closed;
    public boolean eof;
    public final BitReader readBuffer;
    public long timeoutMillis;
    public boolean cancelled;
    public final PlayerEventListener connection;

    public StreamState(PlayerEventListener listener, EventSink eventSink) {
        this.connection = listener;
        this.handler = eventSink;
        this.readBuffer = new BitReader(new byte[64], 64);
    }
}
