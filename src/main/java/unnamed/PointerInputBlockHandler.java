/*
 * Pointer-input block that installs tap detection and runs action through a wrapper chosen by
 * variant. Variants 0, 1 and 2 use ActionLambda7 with types 5, 10 and 25, and any other value uses
 * TapActionLambda of type 0.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointerInputBlockHandler implements PointerInputEventHandler {
   public final Function0 action;
   public final int variant;

   public PointerInputBlockHandler(int variant, Function0 action) {
      this.variant = variant;
      this.action = action;
   }

   @Override
   public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation continuation) {
      switch(this.variant) {
         case 0:
            Object result = PointerInputUtils.detectTapGestures(
               scope, null, null, new ActionLambda7(5, this.action), continuation, 7
            );
            // Only variant 0 replaces a completed detectTapGestures result with Unit.
            // COROUTINE_SUSPENDED is returned unchanged so that the caller sees the suspension.
            // The other variants return the raw result.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 1:
            return PointerInputUtils.detectTapGestures(
               scope, null, null, new ActionLambda7(10, this.action), continuation, 7
            );
         case 2:
            return PointerInputUtils.detectTapGestures(
               scope, null, null, new ActionLambda7(25, this.action), continuation, 7
            );
         default:
            return PointerInputUtils.detectTapGestures(scope, null, null, new TapActionLambda(0, this.action), continuation, 7);
      }
   }
}
