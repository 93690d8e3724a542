// Stand-in for Conviva's old StreamerError (Conviva SDK, not served).
package com.conviva;

/** A player error reported to Conviva, with the stream it happened on. */
public class StreamerError {
    private final String message;
    private final int severity;
    private final StreamInfo stream;

    private StreamerError(String message, int severity, StreamInfo stream) {
        this.message = message;
        this.severity = severity;
        this.stream = stream;
    }

    public static StreamerError makeStreamError(String message, int severity, StreamInfo stream) {
        return new StreamerError(message, severity, stream);
    }
}
