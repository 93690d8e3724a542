/*
 * Supplies a fixed Rect as a transition's epicenter. Mode 0 returns the rect as is. Any other mode
 * returns null for an empty rect, so the transition gets no epicenter instead of a zero-size one.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
   public final int mode;
   public final Rect epicenter;

   public EpicenterRectCallback(int mode, Rect epicenter) {
      this.mode = mode;
      this.epicenter = epicenter;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
      int mode = this.mode;
      Rect rect = this.epicenter;
      switch (mode) {
          case 0 : {
              return rect;
          }
           default: {
               Rect result;
              // isEmpty is true when left is at least right or top is at least bottom.
              if (rect.isEmpty()) {
                  result = null;
              } else {
                  result = rect;
              }

              return result;
           }
      }
   }
}
