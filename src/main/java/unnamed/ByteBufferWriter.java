/*
 * Writes 32-bit ints one byte at a time through the inherited writeByte, in either byte order. It
 * also sets the inherited payload buffer to big-endian each time capacity is ensured.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferWriter extends AnalyticsEvent {

    /**
     * Low byte first: 0x12345678 is written as 78 56 34 12.
     */
    public final void writeIntLittleEndian(int data) {
        writeByte((byte) (data & 0xff));
        writeByte((byte) ((data >> 8) & 0xff));
        writeByte((byte) ((data >> 16) & 0xff));
        writeByte((byte) ((data >> 24) & 0xff));
    }

    /**
     * High byte first: 0x12345678 is written as 12 34 56 78.
     */
    public final void writeIntBigEndian(int data) {
        writeByte((byte) ((data >> 24) & 0xff));
        writeByte((byte) ((data >> 16) & 0xff));
        writeByte((byte) ((data >> 8) & 0xff));
        writeByte((byte) (data & 0xff));
    }

    @Override
    public final void ensureBufferCapacity(int capacity) {
        // Big-endian order is set after the superclass call. The cast assumes payload holds a
        // ByteBuffer.
        super.ensureBufferCapacity(capacity);
        final ByteBuffer byteBuffer = (ByteBuffer) payload;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public ByteBufferWriter(int bufferSize) {
        super(bufferSize);
    }
}
