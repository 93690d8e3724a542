/*
 * Drawable.Callback with two modes chosen by kind. Kind 0 forwards invalidation and scheduling to
 * a WrappedDrawable, so the requests of a child drawable go through its wrapper. Any other kind
 * serves a DrawablePainterState. For that kind, each invalidation advances the painter's frame
 * counter and publishes the drawable's intrinsic size again, and schedule and unschedule post or
 * remove runnables on a shared main handler.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackAdapter implements Drawable.Callback {
   public final int kind;
   public final Object owner;

   @Override
   public final void invalidateDrawable(Drawable who) {
      switch (kind) {
         case 0: {
            ((WrappedDrawable) owner).invalidateSelf();
            return;
         }
         default: {
            who.getClass();
            DrawablePainterState painter = (DrawablePainterState) owner;

            MutableState frameCounter = painter.frameCounter;
            // The counter goes up by one on each invalidation, for example from 4 to 5, so
            // snapshot readers see a changed value on every frame.
            Integer nextFrame = ((Number)((SnapshotState) frameCounter).getValue()).intValue() + 1;
            ((SnapshotState) frameCounter).setValue(nextFrame);

            Drawable drawable = painter.drawable;
            LazyHolder handlerHolder = DrawableHandlers.mainHandler;
            long size;
            // A drawable with no intrinsic size reports -1 on that axis. The size then falls back
            // to the packed value that DpSize prints as unspecified, instead of packing a negative
            // width or height.
            if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
               size = ComposeUtils4.packFloatPair(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } else {
               size = 9205357640488583168L;
            }

            MutableState sizeState = painter.sizeState;
            PackedSize packedSize = new PackedSize(size);
            ((SnapshotState) sizeState).setValue(packedSize);
            return;
         }
      }
   }

   @Override
   public final void scheduleDrawable(Drawable who, Runnable what, long when) {
      switch (kind) {
         case 0: {
            ((WrappedDrawable) owner).scheduleSelf(what, when);
            return;
         }
         // The handler times the runnable against the time base given by when, and the runnable
         // runs on that handler's thread.
         default: {
            who.getClass();
            what.getClass();
            ((Handler) DrawableHandlers.mainHandler.getValue()).postAtTime(what, when);
            return;
         }
      }
   }

   public DrawableCallbackAdapter(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void unscheduleDrawable(Drawable who, Runnable what) {
      switch (kind) {
         case 0: {
            ((WrappedDrawable) owner).unscheduleSelf(what);
            return;
         }
         default: {
            who.getClass();
            what.getClass();
            ((Handler) DrawableHandlers.mainHandler.getValue()).removeCallbacks(what);
            return;
         }
      }
   }
}
