/*
 * Byte-ordered reader that can seek in either direction. It marks the stream at its start and
 * resets to that mark when it needs to go back.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {
    public SeekableByteOrderedDataInputStream(byte[] bArr) {
        super(bArr);
        inputStream.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedDataInputStream(InputStream stream) {
        super(stream);
        // Construction fails for a stream without mark support.
        if (!stream.markSupported()) {
            EnumValidator.require("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        inputStream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long j) throws IOException {
        int i = this.position;
        // Going backwards resets to the start and skips the full target. Going forwards skips only
        // the gap, so moving from 10 to 25 skips 15.
        if (i > j) {
            this.position = 0;
            inputStream.reset();
        } else {
            j -= i;
        }
        skip((int) j);
    }
}
