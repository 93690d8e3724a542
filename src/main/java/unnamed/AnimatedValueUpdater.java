/*
 * Maps a pointer's vertical position inside a rectangle onto a value between two floats, hands
 * that value to a callback and then consumes the pointer change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class AnimatedValueUpdater implements Function2 {

   public final Function1 onUpdate;
   public final float startValue;
   public final float endValue;
   public final androidx.compose.ui.geometry.Rect easing;

   public AnimatedValueUpdater(Function1 onUpdate, float startValue, float endValue, androidx.compose.ui.geometry.Rect easing) {
      this.onUpdate = onUpdate;
      this.startValue = startValue;
      this.endValue = endValue;
      this.easing = easing;
   }

   @Override
   public final Object invoke(Object sampleArg, Object deltaArg) {
      androidx.compose.ui.input.pointer.PointerInputChange sample = (androidx.compose.ui.input.pointer.PointerInputChange)sampleArg;
      ((Float)deltaArg).floatValue();
      // The low 32 bits of the packed position hold the y coordinate.
      float fraction = RangesKt.coerceIn(1.0F - Float.intBitsToFloat((int)(ComposeJavaBridge.packedPosition(sample) & 0xffffffffL)) / this.easing.getHeight(), 0.0F, 1.0F);
      float start = this.startValue;
      float end = this.endValue;
      // Linear blend that yields startValue at fraction 1 and endValue at fraction 0. With start
      // 10, end 0 and fraction 0.75 the result is 7.5.
      Float value = (start - end) * fraction + end;
      this.onUpdate.invoke(value);
      // Consumed after the callback, so later pointer handlers see this change as already handled.
      sample.consume();
      return Unit.INSTANCE;
   }
}
