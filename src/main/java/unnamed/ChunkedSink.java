/*
 * Writes HTTP/1.1 chunked transfer encoding onto a ChunkedStream's sink. Each write frames its
 * bytes as a hex length line, the data and CRLF. Close writes the zero-length end chunk and
 * detaches and clears the wrapped timeout. It then sets the stream's state to 3.
 */
package unnamed;

public final class ChunkedSink implements Sink {
    public final ChunkedStream stream;
    public final ForwardingTimeout timeout;
    public boolean closed;

    public ChunkedSink(ChunkedStream chunkedStream) {
        this.stream = chunkedStream;
        this.timeout = new ForwardingTimeout(((ContentSink) chunkedStream.sink).timeout());
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override // unnamed.Sink
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        ContentSink contentSink = (ContentSink) this.stream.sink;
        contentSink.writeUtf8("0\r\n\r\n");
        ForwardingTimeout forwardingTimeout = this.timeout;
        Timeout delegate = forwardingTimeout.delegate;
        // Swapping in NONE before clearing keeps this wrapper from touching the real timeout
        // again.
        forwardingTimeout.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        this.stream.state = 3;
    }

    @Override // unnamed.Sink
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        ((ContentSink) this.stream.sink).flush();
    }

    @Override // unnamed.Sink
    public final void write(Buffer2 buffer2, long j) {
        ChunkedStream chunkedStream = this.stream;
        ContentSink contentSink = (ContentSink) chunkedStream.sink;
        // Writing after close fails.
        if (!(!this.closed)) {
            CoroutineErrors.fail("closed");
            return;
        }
        // A zero-length chunk would read as the end marker, so empty writes send nothing.
        if (j == 0) {
            return;
        }
        // For j = 26 the frame is "1a\r\n", 26 bytes, "\r\n".
        contentSink.writeHexadecimalUnsignedLong(j);
        contentSink.writeUtf8("\r\n");
        contentSink.write(buffer2, j);
        contentSink.writeUtf8("\r\n");
    }
}
