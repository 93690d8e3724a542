/*
 * Mutable record of one frame: a ready flag, type byte, length, timestamp, sequence number and
 * payload bytes, with no behaviour.
 */
package unnamed;

public final class Frame {
    public boolean ready;
    public byte type;
    public int length;
    public long timestamp;
    public int sequence;
    public byte[] payload;
}
