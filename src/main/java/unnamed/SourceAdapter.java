/*
 * Source with two modes set by the constructor. Kind 1 reads from an InputStream into the tail
 * segment of a Buffer2 and checks a Timeout before each read. Kind 0 wraps another SourceAdapter
 * so that each read or close runs between enter and exit of an AsyncTimeout2. An expired timeout
 * then turns into its timeout exception. Both read2 and close rethrow any Throwable through
 * sneakyThrow, so an IOException escapes although neither declares it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceAdapter implements BufferSource {

  /**
   * 1 for the InputStream mode and 0 for the timeout-wrapping mode.
   */
  public final int kind;

  /**
   * The InputStream for kind 1 and the AsyncTimeout2 for kind 0.
   */
  public final Object target;
  /**
   * The Timeout for kind 1 and the wrapped SourceAdapter for kind 0.
   */
  public final Object peer;

  public SourceAdapter(InputStream input, Timeout timeout) {
    this.kind = 1;
    // A null stream fails at once with NullPointerException; the timeout is not checked.
    input.getClass();
    this.target = input;
    this.peer = timeout;
  }

  @Override public final long read2(Buffer2 sink, long byteCount) {
    try {
      int i = this.kind;
      Object t = this.target;
      Object peer = this.peer;
      long bytesRead;
      switch (i) {
        case 0:
          sink.getClass();
          AsyncTimeout2 timeout = (AsyncTimeout2) t;
          SourceAdapter source = (SourceAdapter) peer;
          // enter starts the timeout before the delegate reads; exit reports whether it expired.
          timeout.enter();
          try {
            try {
              // Lets the IOException handler compile; the delegate declares no checked exceptions.
              if (false) {
                throw (IOException) null;
              }
              bytesRead = source.read2(sink, byteCount);
            } catch (IOException e) {
              // When exit reports expiry, the IOException is replaced by the timeout exception
              // built from it; otherwise it is rethrown as is.
              throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
          } catch (Throwable e) {
            // Every thrown failure, including one rethrown just above, calls exit again here
            // before propagating.
            timeout.exit();
            throw e;
          }
          // A read that returned normally still fails if the timeout expired in the meantime.
          if (timeout.exit()) throw timeout.newTimeoutException(null);
          return bytesRead;
        default:
          bytesRead = 0;
          sink.getClass();
          // A byteCount of 0 returns 0 without touching the stream; a negative count fails through
          // Checks.failArgument.
          if (byteCount != 0) {
            if (byteCount < 0) {
              Checks.failArgument(Messages.append(byteCount, "byteCount < 0: "));
            } else {
              try {
                ((Timeout) peer).throwIfReached();
                Segment2 tail = sink.writableSegment(1);
                // Reads no further than the end of the 8192-byte segment: with tail.limit at 8000
                // and byteCount 500, only 192 bytes are requested.
                int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                int bytesRead2 = ((InputStream) t).read(tail.data, tail.limit, maxToCopy);
                // -1 from InputStream.read means end of stream, and it is passed on as -1.
                if (bytesRead2 == -1) {
                  if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop();
                    SegmentRecycler.recycle(tail);
                  }
                  return -1;
                }
                // The segment limit and the buffer size advance by the bytes actually read, which
                // may be fewer than requested.
                tail.limit += bytesRead2;
                bytesRead = bytesRead2;
                sink.size += bytesRead;
              } catch (AssertionError e) {
                // An AssertionError that ErrorChecks classifies as an I/O failure becomes an
                // IOException; any other propagates unchanged.
                if (ErrorChecks.isIoFailure(e)) throw new IOException(e);
                throw e;
              }
            }
          }
          break;
      }
      return bytesRead;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override public final Timeout timeout() {
    int i = this.kind;
    switch (i) {
      // Kind 0 exposes its AsyncTimeout2 and kind 1 the Timeout passed to its constructor.
      case 0: return (AsyncTimeout2) this.target;
      default: return (Timeout) this.peer;
    }
  }

    @Override public final void close() {
      try {
        int i = this.kind;
        Object t = this.target;
        switch (i) {
          case 0:
            AsyncTimeout2 timeout = (AsyncTimeout2) t;
            SourceAdapter peer = (SourceAdapter) this.peer;
            // Closing the wrapped source is timed the same way as a read.
            timeout.enter();
            try {
              try {
                // Lets the IOException handler compile; the delegate declares no checked exceptions.
                if (false) {
                  throw (IOException) null;
                }
                peer.close();
              } catch (IOException e) {
                throw timeout.exit() ? timeout.newTimeoutException(e) : e;
              }
            } catch (Throwable e) {
              timeout.exit();
              throw e;
            }
            if (timeout.exit()) throw timeout.newTimeoutException(null);
            break;
          default:
            ((InputStream) t).close();
            break;
        }
      } catch (Throwable e) {
        throw sneakyThrow(e);
      }
    }

  @Override public final String toString() {
    int i = this.kind;
    switch (i) {
      case 0:
        return "AsyncTimeout.source(" + (SourceAdapter) this.peer + ")";
      default:
        return "source(" + (InputStream) this.target + ")";
    }
  }

  /**
   * Makes each read and close of source run inside the enter and exit of timeout.
   */
  public SourceAdapter(AsyncTimeout2 timeout, SourceAdapter source) {
    this.kind = 0;
    this.target = timeout;
    this.peer = source;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
