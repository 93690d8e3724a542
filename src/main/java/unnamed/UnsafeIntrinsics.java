/*
 * Gives lock-free access to fields of ThreadRegistry and WaitNode objects through sun.misc.Unsafe.
 * The static initializer obtains Unsafe, either directly or through a privileged action, and looks
 * up five field offsets by their declared names. The methods use those offsets to compare-and-set
 * a registry's listeners, value and waiters, and to write a wait node's thread and next link
 * directly. Two methods also swap the listener list or the waiter list atomically with its
 * sentinel and return the previous head.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeIntrinsics extends b7a {
   public static final Unsafe UNSAFE;
   public static final long WAITERS_OFFSET;
   public static final long LISTENERS_OFFSET;
   public static final long VALUE_OFFSET;
   public static final long WAITER_THREAD_OFFSET;
   public static final long WAITER_NEXT_OFFSET;

   static {
      Unsafe resolved = null;
      long waitersOffset = 0L;
      long listenersOffset = 0L;
      long valueOffset = 0L;
      long waiterThreadOffset = 0L;
      long waiterNextOffset = 0L;
      // Leaving this block early skips the offset lookups, so every offset stays 0 and UNSAFE
      // stays null.
      init: {
         Unsafe unsafe;
         try {
            unsafe = Unsafe.getUnsafe();
         } catch (SecurityException e) {
            // Direct access is denied outside the boot class path, so ask for it with privileges.
            try {
               unsafe = (Unsafe)AccessController.doPrivileged(new PrivilegedUnsafeAction());
            } catch (PrivilegedActionException e1) {
               // If throwWithCause returns normally, the break leaves every offset at 0 and UNSAFE
               // null.
               ExceptionHelpers.throwWithCause("Could not initialize intrinsics", e1.getCause());
               break init;
            }
         }

         try {
            // Fields are found by their declared names c, b and a, so renaming any of them makes
            // the lookup fail with NoSuchFieldException.
            waitersOffset = unsafe.objectFieldOffset(ThreadRegistry.class.getDeclaredField("c"));
            listenersOffset = unsafe.objectFieldOffset(ThreadRegistry.class.getDeclaredField("b"));
            valueOffset = unsafe.objectFieldOffset(ThreadRegistry.class.getDeclaredField("a"));
            waiterThreadOffset = unsafe.objectFieldOffset(WaitNode.class.getDeclaredField("a"));
            waiterNextOffset = unsafe.objectFieldOffset(WaitNode.class.getDeclaredField("b"));
            // Unsafe is published only after all five lookups succeed. If DiagnosticsManager
            // returns after a failure, UNSAFE stays null.
            resolved = unsafe;
         } catch (NoSuchFieldException e) {
            DiagnosticsManager.throwRuntimeException((Throwable)e);
         }
      }

      WAITERS_OFFSET = waitersOffset;
      LISTENERS_OFFSET = listenersOffset;
      VALUE_OFFSET = valueOffset;
      WAITER_THREAD_OFFSET = waiterThreadOffset;
      WAITER_NEXT_OFFSET = waiterNextOffset;
      UNSAFE = resolved;
   }

   public final boolean casListeners(ThreadRegistry future, CallbackNode expect, CallbackNode update) {
      return UnsafeListenerOps.compareAndSetField(UNSAFE, future, LISTENERS_OFFSET, expect, update);
   }

   public final boolean casValue(ThreadRegistry future, Object expect, Object update) {
      Unsafe unsafe = UNSAFE;
      long offset = VALUE_OFFSET;
      return UnsafeValueOps.compareAndSetField(unsafe, future, offset, expect, update);
   }

   public final boolean casWaiters(ThreadRegistry future, WaitNode expect, WaitNode update) {
      return UnsafeFieldOps.compareAndSetField(UNSAFE, future, WAITERS_OFFSET, expect, update);
   }

   /**
    * Writes directly with putObject and no comparison, unlike the cas methods.
    */
   public final void putNext(WaitNode waiter, WaitNode next) {
      UNSAFE.putObject(waiter, WAITER_NEXT_OFFSET, next);
   }

   public final void putThread(WaitNode waiter, Thread thread) {
      UNSAFE.putObject(waiter, WAITER_THREAD_OFFSET, thread);
   }

   /**
    * Reads b and, unless it already holds the sentinel, tries to replace it with the sentinel,
    * retrying when another thread changes it first. It returns the previous head, so after the
    * first swap, later calls get the sentinel back without writing.
    */
   public final CallbackNode getAndClearListeners(ThreadRegistry future) {
      CallbackNode sentinel = CallbackNode.SENTINEL;

      CallbackNode current;
      do {
         current = future.b;
      } while(sentinel != current && !this.casListeners(future, current, sentinel));

      return current;
   }

   /**
    * Same swap as getAndClearListeners, applied to the waiter list in field c.
    */
   public final WaitNode getAndClearWaiters(ThreadRegistry future) {
      WaitNode sentinel = WaitNode.SENTINEL;

      WaitNode current;
      do {
         current = future.c;
      } while(sentinel != current && !this.casWaiters(future, current, sentinel));

      return current;
   }
}
