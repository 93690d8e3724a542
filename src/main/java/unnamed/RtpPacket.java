/*
 * Immutable RTP packet taken field by field from a Frame. Equality and hashing cover the header
 * fields but not the payload.
 */
package unnamed;

import java.util.Locale;

public final class RtpPacket {

    public static final byte[] EMPTY;
    public final byte[] payload;
    public final boolean marker;
    public final byte payloadType;
    public final int sequenceNumber;
    public final long timestamp;
    public final int ssrc;

    public RtpPacket(Frame frame) {
        // The Frame names do not line up with these fields: ready feeds marker, length feeds
        // sequenceNumber and sequence feeds ssrc.
        this.marker = frame.ready;
        this.payloadType = frame.type;
        this.sequenceNumber = frame.length;
        this.timestamp = frame.timestamp;
        this.ssrc = frame.sequence;
        // The payload array is shared with the frame, not copied.
        this.payload = frame.payload;
    }

    public static int sizeFor(int bufferLength) {
        // Delegates to CoroutineLauncher.computeSize with the length plus one.
        return CoroutineLauncher.computeSize(bufferLength + 1);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o != null && RtpPacket.class == o.getClass()) {
            RtpPacket other = (RtpPacket)o;
            // Payload bytes are not compared, so packets with equal headers are equal whatever
            // their payloads.
            return this.payloadType == other.payloadType && this.sequenceNumber == other.sequenceNumber && this.marker == other.marker && this.timestamp == other.timestamp && this.ssrc == other.ssrc;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 at each step over the same fields as equals; the timestamp is folded to
        // an int the way Long.hashCode does it.
        return ((((this.payloadType + 0x20F) * 0x1F + this.sequenceNumber) * 0x1F + (this.marker ? 1 : 0)) * 0x1F + ((int)(this.timestamp ^ this.timestamp >>> 0x20))) * 0x1F + this.ssrc;
    }

    @Override
    public final String toString() {
        String platform = Platform.info;
        // ssrc prints in hex and the other numbers in decimal; Locale.US keeps the digit format
        // fixed across device locales.
        return String.format(Locale.US, "RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, marker=%b)", this.payloadType, this.sequenceNumber, this.timestamp, this.ssrc, this.marker);
    }

    static {
        EMPTY = new byte[0];
    }
}
