/*
 * Exposes a window of a byte array as a byte string: every read is shifted by bytesOffset and
 * limited to bytesLength, while the backing array comes from the superclass. Java serialization
 * writes a LiteralByteString built from toByteArray() in place of this object, and reading this
 * class directly is refused.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

public final class BoundedByteString extends LiteralByteString {
    public final int bytesOffset;
    public final int bytesLength;

    public BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteString.checkRange(offset, offset + length, bytes.length);
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        throw new InvalidObjectException("BoundedByteStream instances are not to be serialized directly");
    }

    @Override
    public final byte byteAt(int i) {
        int length = this.bytesLength;
        // One test covers both bad cases: the OR is negative if i is negative or if length - (i +
        // 1) is, e.g. length 4 with i 4 gives -1, and i -1 is negative by itself.
        if (((length - (i + 1)) | i) < 0) {
            if (i >= 0) {
                throw new ArrayIndexOutOfBoundsException(MessageFormatter.join(i, length, "Index > length: ", ", "));
            }
            throw new ArrayIndexOutOfBoundsException(FormatUtils.prefixed(i, "Index < 0: "));
        }
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies count bytes from the start of the window into target from index 0; callers must
        // keep count within size() and within target's length.
        System.arraycopy(this.bytes, this.bytesOffset, target, 0, count);
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.bytesOffset;
    }

    @Override
    public final byte internalByteAt(int i) {
        // Skips the bounds test of byteAt, so i must already lie in 0 to size() - 1.
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public final int size() {
        return this.bytesLength;
    }

    public Object writeReplace() {
        byte[] copy = toByteArray();
        return new LiteralByteString(copy);
    }
}
