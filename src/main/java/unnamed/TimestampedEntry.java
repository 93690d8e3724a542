/*
 * Immutable pair of an RtpPacket and a long timestamp.
 */
package unnamed;

public final class TimestampedEntry {

    public final RtpPacket value;
    public final long timestamp;

    public TimestampedEntry(RtpPacket rtpPacket, long timestamp) {
        this.value = rtpPacket;
        this.timestamp = timestamp;
    }
}
