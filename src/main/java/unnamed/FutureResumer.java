/*
 * Bridges a Guava ListenableFuture to a Kotlin coroutine. When run, it cancels the continuation if
 * the future was cancelled, resumes with the value on success, and resumes with the unwrapped
 * cause on ExecutionException. get blocks until the future completes, so running this earlier ties
 * up the calling thread.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;
import kotlinx.coroutines.CancellableContinuation;

public final class FutureResumer implements Runnable {
   public final CancellableContinuation continuation;
   public final ListenableFuture future;

   public FutureResumer(ListenableFuture future, CancellableContinuation continuation) {
      super();
      this.future = future;
      this.continuation = continuation;
   }

   @Override
   public final void run() {
      ListenableFuture future = this.future;
      if (future.isCancelled()) {
         // Cancellation is passed on with no cause instead of calling get, which would throw
         // CancellationException.
         this.continuation.cancel(null);
         return;
      }

      try {
         // Keeps waiting through interrupts and restores the interrupt flag afterwards.
         boolean interrupted = false;
         while (true) {
            Object value;
            try {
               value = future.get();
            } catch (InterruptedException e) {
               interrupted = true;
               continue;
            } catch (Throwable e) {
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
               throw e;
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }

            this.continuation.resumeWith(value);
            return;
         }
      } catch (ExecutionException e) {
         Throwable cause = e.getCause();
         // The coroutine sees the future's original exception, not the ExecutionException wrapper.
         this.continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
      }
   }
}
