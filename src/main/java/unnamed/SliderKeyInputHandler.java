/*
 * Key handler for a slider. For action type 2, the arrow, home/end and page keys compute a new
 * value that goes to onValueChange, clamped to range except home/end. For action type 1, the same
 * keys only trigger onKeyHandled. It returns whether the key was one of these, and returns false
 * outright when the slider is disabled or has no onValueChange.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SliderKeyInputHandler implements Function1 {
   public final boolean enabled;
   public final ValueRange range;
   public final boolean isRtl;
   /**
    * The slider's current value, which is the base for every relative move.
    */
   public final float value;
   public final Function1 onValueChange;
   public final Function0 onKeyHandled;

   public SliderKeyInputHandler(boolean enabled, Function1 onValueChange, ValueRange range, boolean isRtl, float value, Function0 onKeyHandled) {
      this.enabled = enabled;
      this.onValueChange = onValueChange;
      this.range = range;
      this.isRtl = isRtl;
      this.value = value;
      this.onKeyHandled = onKeyHandled;
   }

   @Override
   public final Object invoke(Object keyEventWrapper) {
      KeyEvent keyEvent = ((KeyEventWrapper)keyEventWrapper).keyEvent;
      ValueRange range = this.range;
      float end = range.end;
      if (!this.enabled) {
         return false;
      }

      Function1 onValueChange = this.onValueChange;
      if (onValueChange == null) {
         return false;
      }

      int actionType = AnimationUtils2.getKeyActionType(keyEvent);
      boolean handled = false;
      if (actionType == 2) {
         float start = range.start;
         // One step is 1% of the range span. Example: for range 0 to 50 the step is 0.5, so from
         // value 10 the up arrow sends 10.5.
         float step = Math.abs(end - start) / 100.0F;
         int direction;
         // RTL reverses the left and right arrow keys.
         if (this.isRtl) {
            direction = -1;
         } else {
            direction = 1;
         }

         long key = ComposeEffects.toKey(keyEvent.getKeyCode());
         boolean isUp = KeyCodes.matches(key, KeyCodes.DIRECTION_UP);
         float value = this.value;
         if (isUp) {
            onValueChange.invoke(RangesKt.coerceIn(step + value, range));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN)) {
            onValueChange.invoke(RangesKt.coerceIn(value - step, range));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT)) {
            // Right adds direction times step. With RTL, direction is -1, so right lowers the
            // value and left raises it.
            onValueChange.invoke(RangesKt.coerceIn(direction * step + value, range));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT)) {
            onValueChange.invoke(RangesKt.coerceIn(value - direction * step, range));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.MOVE_HOME)) {
            // Home and End jump straight to range.start and range.end without clamping.
            onValueChange.invoke(start);
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.MOVE_END)) {
            onValueChange.invoke(end);
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.PAGE_UP)) {
            // Page up lowers the value by 10 steps and page down raises it; coerceIn(10, 1, 10) is
            // always 10. Example: for range 0 to 200 at value 5, page up sends 5 - 20 = -15,
            // clamped to 0.
            onValueChange.invoke(RangesKt.coerceIn(value - RangesKt.coerceIn(10, 1, 10) * step, range));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.PAGE_DOWN)) {
            onValueChange.invoke(RangesKt.coerceIn(RangesKt.coerceIn(10, 1, 10) * step + value, range));
            handled = true;
         }
      } else if (actionType == 1) {
         long key = ComposeEffects.toKey(keyEvent.getKeyCode());
         // Type 1 changes no value; for these keys it only invokes onKeyHandled when present and
         // reports the key as handled.
         if (KeyCodes.matches(key, KeyCodes.DIRECTION_UP) || KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN) || KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT) || KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT) || KeyCodes.matches(key, KeyCodes.MOVE_HOME)
               || KeyCodes.matches(key, KeyCodes.MOVE_END) || KeyCodes.matches(key, KeyCodes.PAGE_UP) || KeyCodes.matches(key, KeyCodes.PAGE_DOWN)) {
            Function0 onKeyHandled = this.onKeyHandled;
            if (onKeyHandled != null) {
               onKeyHandled.invoke();
            }

            handled = true;
         }
      }

      // Unmatched keys and other action types return false.
      return handled;
   }
}
