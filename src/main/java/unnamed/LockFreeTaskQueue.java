/*
 * Keeps a queue of Runnable tasks as a chain of LockFreeTaskQueueCore segments, reading and
 * swapping the current one through Unsafe on a volatile field. Adding, removing and closing each
 * delegate to the current core and, when it reports it can't serve the call, compare-and-swap the
 * field to the core's successor and retry, so threads never wait on a lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {
   public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeTaskQueue.class, Object.class, "_cur$volatile");
   /**
    * Memory offset of the current-core field, found once in the static initializer; a failure
    * there is rethrown unchecked and stops class initialization.
    */
   public static final long CUR_OFFSET;
   private volatile Object _cur$volatile = new LockFreeTaskQueueCore(8, false);

   static {
      try {
         CUR_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   public final boolean addLast(Runnable task) {
      do {
         LockFreeTaskQueueCore core = (LockFreeTaskQueueCore)UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
         // Result 0 means the task was added; 1 moves on to the next core and retries; 2 returns
         // false; any other value retries with whatever core is then current.
         int result = core.addLast(task);
         if (result == 0) {
            return true;
         }

         if (result == 1) {
            LockFreeTaskQueueCore next = core.next();

            // Swing the reference over to the next core unless another thread already did.
            do {
               Unsafe unsafe = UnsafeHolder.UNSAFE;
               if (unsafe.compareAndSwapObject(this, CUR_OFFSET, core, next)) {
                  break;
               }
            } while(UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) == core);
         } else if (result == 2) {
            return false;
         }
      } while(true);
   }

   public final void close() {
      while(true) {
         LockFreeTaskQueueCore core = (LockFreeTaskQueueCore)UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
         // Closes the current core; a frozen core can't be closed, so it advances to the next one.
         if (core.close()) {
            return;
         }

         LockFreeTaskQueueCore next = core.next();

         do {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            if (unsafe.compareAndSwapObject(this, CUR_OFFSET, core, next)) {
               break;
            }
         } while(UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) == core);
      }
   }

   public final int size() {
      LockFreeTaskQueueCore core = (LockFreeTaskQueueCore)UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
      long state = LockFreeTaskQueueCore.STATE.get(core);
      // The state holds two 30-bit counters, one masked by 1073741823 in the low bits and one
      // shifted down by 30; the size is the high one minus the low one, masked back to 30 bits so
      // wraparound still counts right, e.g. high 2 and low 1073741822 give 4.
      return 1073741823 & (int)((state & 1152921503533105152L) >> 30) - (int)(state & 1073741823L);
   }

   public final Object removeFirst() {
      while(true) {
         LockFreeTaskQueueCore core = (LockFreeTaskQueueCore)UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
         Object element = core.removeFirstCore();
         // REMOVED means this core has given up its place, so the loop advances; any other value
         // is returned as is.
         if (element != LockFreeTaskQueueCore.REMOVED) {
            return element;
         }

         LockFreeTaskQueueCore next = core.next();

         do {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            if (unsafe.compareAndSwapObject(this, CUR_OFFSET, core, next)) {
               break;
            }
         } while(UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET) == core);
      }
   }

   /**
    * Lets a checked Throwable leave the static initializer without being declared or wrapped; it
    * never returns normally.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
