/*
 * Pointer input handler that awaits a gesture through ClipModifiers.awaitGesture. It uses a
 * CoroutineCollectLambda bound to the pointer scope and the shared GestureState, and kind picks
 * the lambda variant.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final GestureState state;

    public PointerGestureHandler(GestureState gestureState, int i) {
        this.kind = i;
        this.state = gestureState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerScope, Continuation continuation2) {
        int i = this.kind;
        GestureState gestureState = this.state;
        switch (i) {
            case 0: {
                // Kind 0 builds the lambda with variant 0; every other kind uses variant 1.
                Object result = ClipModifiers.awaitGesture(new CoroutineCollectLambda(pointerScope, gestureState, null, 0), continuation2);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too. Any
                // other result is replaced by Unit.
                return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                Object result = ClipModifiers.awaitGesture(new CoroutineCollectLambda(pointerScope, gestureState, null, 1), continuation2);
                return result == SuspendSignal.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
