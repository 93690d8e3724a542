/*
 * One piece of a buffer. Readable bytes lie in data between pos and limit, with an array capacity
 * of 8192 bytes. Segments form a circular doubly linked list through next and prev, which pop and
 * push edit. shared() creates a second segment over the same array. writeTo moves bytes into
 * another segment and compacts that sink first when needed.
 */
package unnamed;

public final class Segment2 {
   public Segment2 next;
   public Segment2 prev;
   public final byte[] data;
   public final boolean shared;
   public boolean owner;
   public int pos;
   public int limit;

   public Segment2(byte[] data, int pos, int limit, boolean owner, boolean shared) {
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.owner = owner;
      this.shared = shared;
   }

   /**
    * Unlinks this segment and returns its successor, or null when it was the only member of the
    * list (next pointed to itself).
    */
   public final Segment2 pop() {
      Segment2 neighbor = this.next;
      Segment2 result;
      if (neighbor != this) {
         result = neighbor;
      } else {
         result = null;
      }

      neighbor = this.prev;
      neighbor.getClass();
      neighbor.next = this.next;
      neighbor = this.next;
      neighbor.getClass();
      neighbor.prev = this.prev;
      this.next = null;
      this.prev = null;
      return result;
   }

   /**
    * Inserts segment right after this one; this segment must already be linked, because its next
    * is dereferenced.
    */
   public final void push(Segment2 segment) {
      segment.getClass();
      segment.prev = this;
      segment.next = this.next;
      Segment2 following = this.next;
      following.getClass();
      following.prev = segment;
      this.next = segment;
   }

   /**
    * Sets this segment's owner flag and returns a new segment over the same array and range, with
    * owner true and shared false.
    */
   public final Segment2 shared() {
      this.owner = true;
      return new Segment2(data, pos, limit, true, false);
   }

   /**
    * Moves byteCount bytes from this segment's pos to the sink after its limit and advances both.
    * If they don't fit after limit, the sink's unread bytes are first shifted to index 0. The
    * shift is refused (fail is called and nothing is copied) when the sink's owner flag is set or
    * the total would still exceed 8192. Example: sink pos 6000, limit 8000 and byteCount 1000 give
    * 9000 > 8192, so 2000 bytes move to 0 to 1999, limit becomes 2000, and the copy fills 2000 to
    * 2999.
    */
   public final void writeTo(Segment2 sink, int byteCount) {
      sink.getClass();
      byte[] sinkData = sink.data;
      if (sink.shared) {
         int sinkLimit = sink.limit;
         if (sinkLimit + byteCount > 8192) {
            if (sink.owner) {
               SignatureErrorLogger.fail();
               return;
            }

            int sinkPos = sink.pos;
            if (sinkLimit + byteCount - sinkPos > 8192) {
               SignatureErrorLogger.fail();
               return;
            }

            // Move the unread bytes to the start of the sink
            ArrayUtils.copyInto(0, sinkPos, sinkLimit, sinkData, sinkData);
            sink.limit -= sink.pos;
            sink.pos = 0;
         }

         sinkLimit = sink.limit;
         int sourcePos = this.pos;
         ArrayUtils.copyInto(sinkLimit, sourcePos, sourcePos + byteCount, this.data, sinkData);
         sink.limit += byteCount;
         this.pos += byteCount;
      } else {
         CoroutineErrors.error("only owner can write");
      }
   }

   /**
    * A fresh segment with an empty 8192-byte array; pos and limit default to 0.
    */
   public Segment2() {
      this.data = new byte[8192];
      this.shared = true;
      this.owner = false;
   }
}
