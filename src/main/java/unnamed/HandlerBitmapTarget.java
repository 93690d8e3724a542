/*
 * Glide target that stores a loaded bitmap and posts itself to the Handler as message what=1 at
 * the stored delivery time. Clearing the load drops the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class HandlerBitmapTarget extends com.bumptech.glide.request.target.CustomTarget {
   public final Handler handler;
   public final int messageId;
   public final long deliveryTimeMs;
   public Bitmap resource;

   public HandlerBitmapTarget(Handler handler, int messageId, long deliveryTimeMs) {
      this.handler = handler;
      this.messageId = messageId;
      this.deliveryTimeMs = deliveryTimeMs;
   }

   @Override
   public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
      this.resource = (Bitmap)resource;
      Handler handler = this.handler;
      // sendMessageAtTime uses the SystemClock.uptimeMillis time base, so deliveryTimeMs must be
      // on that clock.
      handler.sendMessageAtTime(handler.obtainMessage(1, this), this.deliveryTimeMs);
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
      // After Glide clears the load, a message still pending for this target finds resource null.
      this.resource = null;
   }
}
