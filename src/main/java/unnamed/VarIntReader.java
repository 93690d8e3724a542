/*
 * Reads variable-length integers of 1 to 8 bytes, whose length is given by the highest set bit of
 * the first byte. readVarint keeps state and length in fields: state becomes 1 after the first
 * byte is read and returns to 0 once a result is produced. A call interrupted in between therefore
 * makes the next call skip reading the first byte. The 8-byte buffer holds the bytes until
 * decodeVarint assembles them.
 */
package unnamed;

public final class VarIntReader {
    public static final long[] MASKS = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};
    public final byte[] buffer;
    public int state;
    public int length;

    public VarIntReader() {
        buffer = new byte[8];
    }

    // Reads the bytes big-endian, optionally clearing the length marker bit in the first byte
    public static long decodeVarint(int length, boolean removeMarker, byte[] buffer) {
        long value = (long)buffer[0] & 255L;
        if (removeMarker) {
            // For length 2 mask 64 is cleared: first byte 0x41 and second byte 0x02 decode to
            // 0x0102, which is 258.
            long mask = MASKS[length - 1];
            value &= ~mask;
        }

        for(int i = 1; i < length; ++i) {
            value = value << 8 | (long)buffer[i] & 255L;
        }

        return value;
    }

    /**
     * Decoded values stay below 2 to the power 57, so the -1 and -2 results can never be mistaken
     * for a value.
     */
    public long readVarint(BufferedSource source, boolean mustReadAll, boolean removeLengthBit, int maxLength) {
        int index = 0;
        byte[] buffer = this.buffer;

        int currentState = this.state;
        if (currentState == 0) {
            if (!source.readFully(buffer, 0, 1, mustReadAll)) {
                // -1 means the first byte could not be read; state stays 0.
                return -1L;
            }

            int firstByte = buffer[0] & 255;

            // The position of the first set bit gives the total length
            while (true) {
                if (index >= 8) {
                    // Only a zero first byte reaches here, because it has no set bit to give a
                    // length.
                    index = -1;
                    break;
                }

                if ((MASKS[index] & (long)firstByte) != 0L) {
                    index += 1;
                    break;
                }

                ++index;
            }

            this.length = index;
            if (index == -1) {
                CoroutineErrors.fail("No valid varint length mask found");
                return 0L;
            }

            this.state = 1;
        }

        int varintLength = this.length;

        // -2 reports a length above maxLength; the remaining bytes stay unread and state is reset.
        if (varintLength > maxLength) {
            this.state = 0;
            return -2L;
        } else {
            if (varintLength != 1) {
                source.readFully(buffer, 1, varintLength - 1);
            }

            this.state = 0;
            return decodeVarint(this.length, removeLengthBit, buffer);

        }

    }

    public VarIntReader(byte[] buffer, int state, int length) {
        this.buffer = buffer;
        this.state = state;
        this.length = length;
    }
}
