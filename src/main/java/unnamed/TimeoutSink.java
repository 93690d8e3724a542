/*
 * Adapts OutputStreamSink to DataSink and wraps each close, flush and write of the delegate
 * between TimeoutGuard.enter and exit. When exit reports true, an IOException from the delegate is
 * replaced by the guard's timeout exception, and a call that otherwise succeeded throws one with
 * no cause. Writes are cut into bounded chunks, so each chunk gets its own timed region. Checked
 * exceptions leave through sneakyThrow, because these methods declare none.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.datasource.DataSink;

public final class TimeoutSink implements DataSink {
    public final OutputStreamSink sink;
    public final TimeoutGuard timeout;

    public TimeoutSink(TimeoutGuard timeout, OutputStreamSink sink) {
        this.timeout = timeout;
        this.sink = sink;
    }

        @Override
        public final IoTimeout getTimeout() {
            // The guard passed to the constructor is itself the IoTimeout returned here.
            return this.timeout;
        }

    @Override
    public final void close() {
        try {
            OutputStreamSink delegate = this.sink;
            TimeoutGuard guard = this.timeout;
            guard.enter();
            try {
                try {
                    // Lets the IOException handler below compile.
                    if (false) {
                        throw (IOException) null;
                    }
                    delegate.close();
                } catch (IOException cause) {
                    throw guard.exit() ? guard.newTimeoutException(cause) : cause;
                }
            } catch (Throwable throwable) {
                guard.exit();
                throw throwable;
            }
            // Reached only after the delegate returned normally; a true exit still turns the call
            // into a timeout exception with a null cause.
            if (guard.exit()) {
                throw guard.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void flush() {
        try {
            OutputStreamSink delegate = this.sink;
            TimeoutGuard guard = this.timeout;
            guard.enter();
            try {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    delegate.flush();
                } catch (IOException cause) {
                    throw guard.exit() ? guard.newTimeoutException(cause) : cause;
                }
            } catch (Throwable throwable) {
                guard.exit();
                throw throwable;
            }
            if (guard.exit()) {
                throw guard.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void write(okio.Buffer source, long byteCount) {
        try {
            // The check on source.size, 0 and byteCount runs before any byte is written.
            CoroutineLauncher.checkOffsetAndCount(source.size, 0L, byteCount);
            while (byteCount > 0) {
                // Each timed write covers whole segments, stopping once 64 KiB is reached.
                long length = 0;
                // Example with 8192-byte segments and byteCount 100000: eight segments reach
                // 65536, the loop condition fails, and 65536 bytes are written. If the delegate
                // removes written bytes from source, the next round passes 34464 after five
                // segments, so length is clamped to those 34464 bytes.
                for (Segment2 segment = source.head; length < 65536; segment = segment.next) {
                    length += segment.limit - segment.pos;
                    if (length < byteCount) {
                        continue;
                    }
                    length = byteCount;
                    break;
                }

                OutputStreamSink delegate = this.sink;
                TimeoutGuard guard = this.timeout;
                guard.enter();
                try {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        delegate.write(source, length);
                    } catch (IOException cause) {
                        throw guard.exit() ? guard.newTimeoutException(cause) : cause;
                    }
                } catch (Throwable throwable) {
                    guard.exit();
                    throw throwable;
                }
                if (guard.exit()) {
                    throw guard.newTimeoutException(null);
                }
                // byteCount counts down by each chunk, so a byteCount of 0 never enters the loop
                // or the guard.
                byteCount -= length;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

        @Override
        public final String toString() {
            return "AsyncTimeout.sink(" + this.sink + ")";
        }

    /**
     * The unchecked cast to the type parameter lets any Throwable, checked or not, leave a method
     * that declares none. It never returns; the return type only lets callers write throw in front
     * of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
