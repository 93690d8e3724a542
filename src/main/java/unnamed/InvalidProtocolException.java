/*
 * Builds the exceptions that a protocol-message reader throws when its input cannot be parsed.
 * Each static factory returns a new instance whose message names one kind of failure, and the
 * caller throws it. As an IOException, it passes through the same throws clauses as plain read
 * errors.
 */
package unnamed;

import java.io.IOException;

/** Protobuf's InvalidProtocolBufferException under the tree's name: a message that could not be parsed. */
public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }

    /**
     * Covers input that stops inside a field, including an embedded message whose declared length
     * runs past the data.
     */
    public static InvalidProtocolException truncated() {
        return new InvalidProtocolException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    public static InvalidProtocolException negativeSize() {
        return new InvalidProtocolException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidProtocolException invalidTag() {
        return new InvalidProtocolException("Protocol message contained an invalid tag (zero).");
    }

    public static InvalidProtocolException malformedGroup() {
        return new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
    }
}
