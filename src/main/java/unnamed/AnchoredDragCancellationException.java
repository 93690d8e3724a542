/*
 * A cancellation exception with a fixed message that skips stack capture and uses the shared empty
 * trace from ActivityUtils instead.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AnchoredDragCancellationException extends CancellationException {
   public AnchoredDragCancellationException() {
      super("Anchored drag finished");
   }

   @Override
   public Throwable fillInStackTrace() {
      this.setStackTrace(ActivityUtils.emptyStackTrace);
      return (Throwable)this;
   }

}
