/*
 * Adapts an OutputStream to the Sink interface. write drains bytes segment by segment from the
 * head of a Buffer2 into the stream and returns emptied segments to the pool. Every failure from
 * the stream is rethrown unchecked.
 */
package unnamed;

import java.io.OutputStream;

public final class OutputStreamSink implements Sink {
    public final OutputStream stream;
    public final Timeout timeout;

    public OutputStreamSink(OutputStream stream, Timeout timeout) {
        this.stream = stream;
        this.timeout = timeout;
    }

    @Override
    public final Timeout getTimeout() {
        return this.timeout;
    }

    @Override
    public final void close() {
        try {
            this.stream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            this.stream.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            CoroutineLauncher.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                // The timeout is checked only between segment writes, so a single blocking
                // stream.write is not cut short.
                this.timeout.throwIfReached();
                Segment2 head = source.head;
                // Copies at most what the head segment holds: pos 0, limit 8192 and byteCount
                // 10000 write 8192 bytes, then the loop moves on to the next segment.
                int toCopy = (int) Math.min(byteCount, (long) (head.limit - head.pos));
                this.stream.write(head.data, head.pos, toCopy);
                int newPos = head.pos += toCopy;
                byteCount -= (long) toCopy;
                source.size -= (long) toCopy;
                // A fully read segment is unlinked before recycling, so the buffer never points at
                // pooled memory.
                if (newPos == head.limit) {
                    source.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + this.stream + ')';
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
