/*
 * Decompresses bytes from a buffered source into a segmented sink buffer with an Inflater. read
 * calls readFromInflater in a loop, which feeds the inflater one source segment at a time and
 * skips from the source only the bytes that were actually consumed. End of stream is reported once
 * the inflater finishes or needs a dictionary. close ends the inflater and closes the source once,
 * after which reads hit the closed check.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterStream implements StreamSource {

   public final BufferSource source;
   public final Inflater inflater;
   /**
    * Count of bytes offered to the inflater from the source head but not yet skipped from the
    * source.
    */
   public int pendingInput;
   public boolean closed;

   public InflaterStream(BufferSource source, Inflater inflater) {
      this.source = source;
      this.inflater = inflater;
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         long result;
         do {
            // A positive count is returned at once; zero means more input is needed or the stream
            // ended.
            result = this.readFromInflater(sink, byteCount);
            if(result > 0L) {
               return result;
            }

            Inflater inflater = this.inflater;
            // A finished inflater, or one needing a dictionary that is never supplied here, ends
            // the stream with -1.
            if(inflater.finished() || inflater.needsDictionary()) {
               return -1L;
            }
         } while(!this.source.exhausted());

         // The source ran out before the inflater finished, so the compressed stream is treated as
         // truncated.
         throw new EOFException("source exhausted prematurely");
      } catch (Throwable thrown) {
         // Checked exceptions pass through sneakyThrow unchanged, because read declares none.
         throw sneakyThrow(thrown);
      }
   }

   public final long readFromInflater(Buffer2 sink, long byteCount) throws IOException {
      Inflater inflater = this.inflater;
      // A negative count or a closed stream goes to the error helpers; a zero count returns 0
      // without touching the inflater.
      if(byteCount < 0L) {
         CoroutineErrors.argumentError(ToStringAppender.concat(byteCount, "byteCount < 0: "));
         return 0L;
      } else if(this.closed) {
         CoroutineErrors.stateError("closed");
         return 0L;
      } else if(byteCount == 0L) {
         return 0L;
      }

      try {
         Segment2 segment = sink.writableSegment(1);
         // Reads at most the free space left in the tail segment below 8192. For example, limit
         // 8000 and byteCount 500 gives 192.
         int toRead = (int)Math.min(byteCount, 8192 - segment.limit);
         // New input is supplied only after the inflater has used up its previous input, and only
         // the head segment's unread bytes are offered.
         if(inflater.needsInput()) {
            BufferSource source = this.source;
            if(!source.exhausted()) {
               Segment2 head = source.buffer.head;
               this.pendingInput = head.limit - head.pos;
               inflater.setInput(head.data, head.pos, this.pendingInput);
            }
         }

         BufferSource source = this.source;
         int inflated = inflater.inflate(segment.data, segment.limit, toRead);
         int pending = this.pendingInput;
         if(pending != 0) {
            // getRemaining is the part the inflater did not consume; the difference is skipped
            // from the source so those bytes are not offered twice. For example, 1000 pending with
            // 300 remaining skips 700 and leaves 300 pending.
            int consumed = pending - inflater.getRemaining();
            this.pendingInput -= consumed;
            source.skip(consumed);
         }

         if(inflated > 0) {
            segment.limit += inflated;
            sink.size += (long)inflated;
            return (long)inflated;
         } else {
            // An empty segment left by a zero-byte inflate is unlinked from the sink and returned
            // to the pool.
            if(segment.pos == segment.limit) {
               sink.head = segment.pop();
               SegmentPool.recycle(segment);
            }

            return 0L;
         }
      } catch (DataFormatException e) {
         throw new IOException(e);
      }
   }

   @Override
   public final Timeout timeout() {
      // Uses the timeout of the stream underneath the buffered source.
      return this.source.source.timeout();
   }

   @Override
   public final void close() {
      // The closed flag makes a second close a no-op, so the inflater is ended and the source
      // closed only once.
      if(!this.closed) {
         this.inflater.end();
         this.closed = true;
         this.source.close();
      }
   }

   // Rethrows checked exceptions that the interface method does not declare
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
