/*
 * Counts the bytes read from the wrapped ByteSource and throws IOException when the stream ends
 * before expectedLength bytes or runs past them. In strict mode, each read is capped at the bytes
 * still expected and returns -1 once all have arrived, without asking the delegate. Otherwise each
 * request passes through unchanged.
 */
package unnamed;

import java.io.IOException;

public final class LengthCheckingSource extends ForwardingByteSource {

    public final long expectedLength;
    public final boolean strictLength;
    public long bytesRead;

    public LengthCheckingSource(ByteSource source, long j, boolean z) {
        super(source);
        this.expectedLength = j;
        this.strictLength = z;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            sink.getClass();
            long bytesToRead;
            long j3 = this.bytesRead;
            long j4 = this.expectedLength;
            if (j3 > j4) {
                bytesToRead = 0L;
            } else if (this.strictLength) {
                long remaining = j4 - j3;
                if (remaining == 0L) {
                    return -1L;
                }
                // For example, if 100 bytes are expected and 90 have been read, a request for 50
                // is cut to 10.
                bytesToRead = Math.min(byteCount, remaining);
            } else {
                bytesToRead = byteCount;
            }

            long bytesRead = delegate.read(sink, bytesToRead);

            if (bytesRead != -1) {
                this.bytesRead += bytesRead;
            }

            if ((this.bytesRead < j4 && bytesRead == -1) || this.bytesRead > j4) {
                // Before throwing, the surplus is cut off the sink. The sink's content moves to a
                // temporary buffer, and only its earlier size minus the extra bytes is written
                // back. For example, a sink of 120 bytes with 20 extra keeps 100.
                if (bytesRead > 0 && this.bytesRead > j4) {
                    long extraBytes = this.bytesRead - j4;
                    long sinkPreviousSize = sink.size;
                    Buffer2 mergingBuffer = new Buffer2();
                    mergingBuffer.writeAll(sink);
                    sink.write(mergingBuffer, sinkPreviousSize - extraBytes);
                    mergingBuffer.clear();
                }
                throw new IOException(new StringBuilder().append("expected ").append(j4).append(" bytes but got ").append(this.bytesRead).toString());
            }

            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
