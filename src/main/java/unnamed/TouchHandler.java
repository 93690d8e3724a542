/*
 * Contract for handling touch events, deciding whether to intercept them, and receiving the
 * disallow-intercept setting.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchHandler {
   void setDisallowIntercept(boolean disallow);

   void handleTouch(MotionEvent event);

   boolean shouldIntercept(MotionEvent event);
}
