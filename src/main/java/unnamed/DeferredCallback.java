/*
 * Slider state driven by drags: a value held in snapshot float state within valueRange, and a
 * thumb pixel position bounded by padding and thumb-offset int states. moveThumbBy moves the pixel
 * position, snaps it, maps it into the range and hands any changed value to onValueChange or to
 * setRawValue. getFraction reads the value back as a 0..1 fraction, and drag runs a drag block
 * through CoroutineHelpers.runScoped.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class DeferredCallback implements DragCallback {
   public Function0 onValueChangeFinished;
   public final ValueRange valueRange;
   public final AnimatedOffsetState valueState;
   public Function1 onValueChange;
   public boolean interacting;
   public final boolean snapToSteps;
   public final float[] tickFractions;
   public final IntValueState leftPadding;
   public final IntValueState rightPadding;
   public final IntValueState thumbOffsetStart;
   public final IntValueState thumbOffsetEnd;
   public final Orientation orientation;
   public final ValueState dragging$delegate;
   public final TaggedInvoker draggableState;
   public final AnimatedOffsetState fraction$delegate;
   public final AnimatedOffsetState fractionOffset$delegate;
   public final TaggedValue onDragEnd;
   public final DragMutex dragDelta;

   public DeferredCallback(float initialValue, Function0 onValueChangeFinished, ValueRange valueRange) {
      this.onValueChangeFinished = onValueChangeFinished;
      this.valueRange = valueRange;
      this.valueState = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(initialValue);
      this.snapToSteps = true;
      this.tickFractions = new float[0];
      this.leftPadding = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
      this.rightPadding = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
      this.thumbOffsetStart = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
      this.thumbOffsetEnd = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
      this.orientation = Orientation.Horizontal;
      this.dragging$delegate = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
      this.draggableState = new TaggedInvoker(this, 17);
      float valueRangeStart = valueRange.start;
      float valueRangeEnd = valueRange.end;
      float range = valueRangeEnd - valueRangeStart;
      float fraction = range == 0.0F ? 0.0F : (initialValue - valueRangeStart) / range;
      // Both lerp bounds are 0, so this pixel position starts at 0 whatever initialValue is.
      AnimatedOffsetState fraction$delegate = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(androidx.compose.ui.util.MathHelpersKt.lerp(0.0F, 0.0F, RangesKt.coerceIn(fraction, 0.0F, 1.0F)));
      AnimatedOffsetState fractionOffset$delegate = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0F);

      this.fraction$delegate = fraction$delegate;
      this.fractionOffset$delegate = fractionOffset$delegate;
      this.onDragEnd = new TaggedValue(this, 2);
      this.dragDelta = new DragMutex();
   }

   /**
    * Follows the suspend convention: the COROUTINE_SUSPENDED marker is passed back unchanged so
    * the caller suspends too, and a finished run returns Unit.
    */
   @Override
   public final Object drag(Task dragBlock, SuspendContinuation continuation) {
      Object result = CoroutineHelpers.runScoped(new SuspendLambdaTask(this, dragBlock, null), continuation);
      if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public final float getFraction() {
      float valueRangeStart = this.valueRange.start;
      float valueRangeEnd = this.valueRange.end;
      // The value is clamped before dividing and the fraction again after, so an out-of-range
      // value reads as 0 or 1. For range 0..10 and value 12 the result is 1. A zero-width range
      // gives 0 instead of dividing by zero, and coerceIn throws if start exceeds end.
      float clamped = RangesKt.coerceIn(this.valueState.getValue(), valueRangeStart, valueRangeEnd);
      float span = valueRangeEnd - valueRangeStart;
      float fraction;
      if (span == 0.0F) {
         fraction = 0.0F;
      } else {
         fraction = (clamped - valueRangeStart) / span;
      }

      return RangesKt.coerceIn(fraction, 0.0F, 1.0F);
   }

   public final void setRawValue(float f) {
      // snapToSteps is always true here, and the value is clamped into the range before
      // SliderMath.snap sees it.
      if (this.snapToSteps) {
         f = SliderMath.snap(RangesKt.coerceIn(f, this.valueRange.start, this.valueRange.end), this.valueRange.start, this.valueRange.end, this.tickFractions);
      }

      this.valueState.setValue(f);
   }

   public final void moveThumbBy(float delta) {
      float maxPx;
      float minPx;
      // The pixel span ends at padding minus half the thumb offset, floored at 0, and starts at
      // half the thumb offset but never past that end. With leftPadding 100 and thumbOffsetStart
      // 20, maxPx is 90 and minPx is 10.
      if (this.orientation == Orientation.Vertical) {
         maxPx = Math.max(this.rightPadding.getValue() - this.thumbOffsetEnd.getValue() / 2.0F, 0.0F);

         minPx = Math.min(this.thumbOffsetEnd.getValue() / 2.0F, maxPx);
      } else {
         maxPx = Math.max(this.leftPadding.getValue() - this.thumbOffsetStart.getValue() / 2.0F, 0.0F);

         minPx = Math.min(this.thumbOffsetStart.getValue() / 2.0F, maxPx);
      }

      // Any pending fractionOffset is folded in once and then reset so it is not applied again.
      // The stored position stays unsnapped; only the emitted value is snapped.
      float offset = this.fraction$delegate.getValue() + delta;
      this.fraction$delegate.setValue(this.fractionOffset$delegate.getValue() + offset);
      this.fractionOffset$delegate.setValue(0.0F);
      float rawOffset = this.fraction$delegate.getValue();

      float snappedOffset = SliderMath.snap(rawOffset, minPx, maxPx, this.tickFractions);

      float rangeStart = this.valueRange.start;
      float rangeEnd = this.valueRange.end;

      // Continuing the example, a snapped offset of 50 gives (50 - 10) / 80 = 0.5, and range 0..10
      // yields 5. Equal bounds give fraction 0.
      float dif = maxPx - minPx;
      float fraction;
      if (dif == 0.0F) {
         fraction = 0.0F;
      } else {
         fraction = (snappedOffset - minPx) / dif;
      }

      float newValue = androidx.compose.ui.util.MathHelpersKt.lerp(rangeStart, rangeEnd, RangesKt.coerceIn(fraction, 0.0F, 1.0F));
      // Only a changed value is reported. When onValueChange is set it receives the value and
      // setRawValue is skipped, so storing the value is left to the callback.
      if (newValue != this.valueState.getValue()) {
         Function1 callback = this.onValueChange;
         if (callback != null) {
            callback.invoke(newValue);
         } else {
            this.setRawValue(newValue);
         }

      }
   }

}
