/*
 * Pointer-input handler that runs one drag gesture inside the pointer scope. It builds a
 * DragGestureBlock from the coroutine scope and the pointer state, a StateUpdater over the
 * velocity state, and a DensityWrapper around the scope. It then runs them together through
 * ClipModifiers.runBlock as a CoroutineBlockRunner.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class DragGestureHandler implements PointerInputEventHandler {
   public final MutableState pointerState;
   public final CoroutineContextProvider coroutineScope;
   public final MutableState velocityState;

   @Override
   public final Object invoke(PointerScope scope, Continuation continuation) {
      DragGestureBlock gestureBlock = new DragGestureBlock(coroutineScope, pointerState, null);
      StateUpdater stateUpdater = new StateUpdater(12, velocityState);
      GestureSettings settings = GestureDefaults.settings;
      DensityWrapper densityWrapper = new DensityWrapper(scope);
      Object result = ClipModifiers.runBlock(new CoroutineBlockRunner(scope, gestureBlock, stateUpdater, densityWrapper, null, 27), continuation);
      // The suspended marker is passed back unchanged so the caller suspends too. A result that
      // has completed is reported as Unit.
      return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public DragGestureHandler(CoroutineContextProvider coroutineScope, MutableState pointerState, MutableState velocityState) {
      this.coroutineScope = coroutineScope;
      this.pointerState = pointerState;
      this.velocityState = velocityState;
   }
}
