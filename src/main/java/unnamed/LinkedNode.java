/*
 * Base node for a lock-free doubly linked list, with next and prev kept in volatile fields
 * accessed through Unsafe offsets. A node's next is null while it is the tail, another node once
 * one is appended, or the CLOSED marker after tryMarkDeleted. Appending and closing both
 * compare-and-swap from that null slot, so they race for it. removeAndRelink bridges a node by
 * linking its nearest live predecessor to its next live successor, and it retries whenever either
 * neighbour is removed in the meantime.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class LinkedNode {
   /**
    * The updaters sit alongside raw field offsets, and every read and write below goes through
    * Unsafe with those offsets.
    */
   public static final AtomicReferenceFieldUpdater nextUpdater;
   public static final long nextOffset;
   public static final AtomicReferenceFieldUpdater prevUpdater;
   public static final long prevOffset;
   private volatile Object _next$volatile;
   private volatile Object _prev$volatile;

   static {
      nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");

      try {
         Unsafe unsafe = UnsafeAccess.unsafe;
         nextOffset = unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_next$volatile"));
         prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");
         prevOffset = UnsafeAccess.unsafe.objectFieldOffset(LinkedNode.class.getDeclaredField("_prev$volatile"));
      } catch (Throwable error) {
         // Any reflection failure is rethrown unchecked, which fails class initialisation.
         throw sneakyThrow(error);
      }
   }

   public LinkedNode(ListSegment prev) {
      this._prev$volatile = prev;
   }

   public final void clearPrev() {
      prevUpdater.getClass();
      // Volatile write of null to prev, so later backward walks from this node stop here.
      UnsafeAccess.unsafe.putObjectVolatile(this, prevOffset, null);
   }

   public final LinkedNode getNextNode() {
      Object next = this.getNextRaw();
      // A closed node reports no successor, the same as a tail.
      if (next == ListMarkers.CLOSED) {
         return null;
      }
      return (LinkedNode)next;
   }

   public final Object getNextRaw() {
      nextUpdater.getClass();
      return UnsafeAccess.unsafe.getObjectVolatile(this, nextOffset);
   }

   public final LinkedNode getPrev() {
      prevUpdater.getClass();
      return (LinkedNode)UnsafeAccess.unsafe.getObjectVolatile(this, prevOffset);
   }

   public abstract boolean isRemoved();

   public final LinkedNode prevUndeleted() {
      LinkedNode prev;
      // Walks back past removed predecessors and returns null when none is live or none exists.
      for(prev = this.getPrev(); prev != null && prev.isRemoved(); prev = (LinkedNode)UnsafeAccess.unsafe.getObjectVolatile(prev, prevOffset)) {
         prevUpdater.getClass();
      }

      return prev;
   }

   public final boolean setNextIfNull(ListSegment node) {
      while(true) {
         nextUpdater.getClass();
         Unsafe unsafe = UnsafeAccess.unsafe;
         long offset = nextOffset;
         // The loop repeats only while next still reads null; once a node or CLOSED is there,
         // appending fails.
         if (unsafe.compareAndSwapObject(this, offset, null, node)) {
            return true;
         }

         if (unsafe.getObjectVolatile(this, offset) != null) {
            return false;
         }
      }
   }

   public final boolean tryMarkDeleted() {
      Unsafe unsafe;
      long offset;
      do {
         nextUpdater.getClass();
         unsafe = UnsafeAccess.unsafe;
         offset = nextOffset;
         // Closing claims the same null slot as appending, so on a given node only one of
         // setNextIfNull and tryMarkDeleted can succeed.
         if (unsafe.compareAndSwapObject(this, offset, null, ListMarkers.CLOSED)) {
            return true;
         }
      } while(unsafe.getObjectVolatile(this, offset) == null);

      return false;
   }

   public final void removeAndRelink() {
      // A tail or closed node has no successor, so there is nothing to bridge.
      if (this.getNextNode() == null) {
         return;
      }

      relink:
      while(true) {
         LinkedNode prevNode = this.prevUndeleted();
         LinkedNode nextNode = this.getNextNode();

         while(true) {
            // Skip removed successors, stopping at the last one when nothing follows it
            LinkedNode selfNext = nextNode;
            if (selfNext.isRemoved()) {
               nextNode = selfNext.getNextNode();
               if (nextNode != null) {
                  continue;
               }
            }

            while(true) {
               prevUpdater.getClass();
               Object expectedPrev = UnsafeAccess.unsafe.getObjectVolatile(selfNext, prevOffset);
               // A successor whose prev is already null keeps null; otherwise its prev becomes the
               // live predecessor, which may itself be null.
               LinkedNode newPrev = expectedPrev == null ? null : prevNode;
               Unsafe unsafe;
               do {
                  unsafe = UnsafeAccess.unsafe;
                  if (unsafe.compareAndSwapObject(selfNext, prevOffset, expectedPrev, newPrev)) {
                     if (prevNode != null) {
                        nextUpdater.getClass();
                        // The forward link is written after the back link, so the live predecessor
                        // now skips this node.
                        unsafe.putObjectVolatile(prevNode, nextOffset, selfNext);
                     }

                     // If the chosen successor or predecessor was removed meanwhile, relinking
                     // restarts with fresh neighbours; a removed successor with no next is
                     // accepted as the end.
                     if (selfNext.isRemoved() && selfNext.getNextNode() != null || prevNode != null && prevNode.isRemoved()) {
                        continue relink;
                     }

                     return;
                  }
               } while(unsafe.getObjectVolatile(selfNext, prevOffset) == expectedPrev);
            }
         }
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
