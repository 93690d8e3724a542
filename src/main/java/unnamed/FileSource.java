/*
 * Streams bytes from a shared random-access file into a segmented buffer, starting at a given
 * offset and advancing its own position by what each read delivers. Several FileSource objects can
 * share one ZipFileSource. Reads seek and copy under the file's monitor. close lowers the file's
 * open-stream count under its lock and closes the RandomAccessFile only when no stream remains and
 * the file is marked closed. Checked I/O errors leave read unchanged through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ReadableSource {
    public final ZipFileSource file;
    public long position;
    public boolean closed;

    public FileSource(ZipFileSource file, long position) {
        this.file = file;
        this.position = position;
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            sink.getClass();
            if (!this.closed) {
                ZipFileSource file = this.file;
                long position = this.position;
                if (byteCount >= 0L) {
                    long end = byteCount + position;
                    long offset = position;
                    long result;
                    while (true) {
                        if (offset < end) {
                            BufferSegment segment = sink.writableSegment(1);
                            byte[] data = segment.data;
                            int limit = segment.limit;
                            // Each pass fills at most the space left after the limit of an
                            // 8192-byte segment, and no more than what remains of the request.
                            int toRead = (int) Math.min(end - offset, 8192 - limit);
                            int total;
                            // Seek and read stay under one monitor, so another stream on the same
                            // RandomAccessFile cannot move the file pointer in between.
                            synchronized (file) {
                                data.getClass();
                                file.randomAccessFile.seek(offset);
                                total = 0;
                                while (total < toRead) {
                                    int read = file.randomAccessFile.read(data, limit + total, toRead - total);
                                    if (read != -1) {
                                        total += read;
                                        continue;
                                    }
                                    // End of file: -1 only when nothing was read at all
                                    if (total == 0) {
                                        total = -1;
                                    }
                                    break;
                                }
                            }
                            if (total != -1) {
                                segment.limit += total;
                                long count = total;
                                offset += count;
                                sink.size += count;
                                continue;
                            }
                            // A segment that received nothing is unlinked and recycled, so the
                            // sink keeps no empty segment.
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentRecycler.recycle(segment);
                            }
                            // -1 is returned only when this call read nothing. For example,
                            // position 100 and byteCount 50 on a 120-byte file reads 20 bytes and
                            // returns 20, and the next call returns -1.
                            if (position == offset) {
                                result = -1L;
                                break;
                            }
                        }
                        result = offset - position;
                        break;
                    }
                    if (result != -1L) {
                        this.position += result;
                    }
                    return result;
                }
                Failures.illegalArgument(TextFormat.appendValue(byteCount, "byteCount < 0: "));
                return 0L;
            }
            Failures.illegalState("closed");
            return 0L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SourceTimeout timeout() {
        return SourceTimeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        ZipFileSource file = this.file;
        // A second close does nothing, so the open-stream count drops once per stream.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = file.lock;
        lock.lock();
        try {
            // The underlying file is closed only once the last stream is gone
            if (--file.openStreamCount != 0) {
                return;
            }
            if (!file.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // Closing under the file's monitor keeps it from interleaving with a read's seek.
        synchronized (file) {
            file.randomAccessFile.close();
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it. The generic cast is
     * erased, so nothing gets wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
