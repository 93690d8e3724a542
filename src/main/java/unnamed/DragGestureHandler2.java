/*
 * Pointer input handler that starts a gesture over two counter states. kind picks which
 * IntStateHolder is primary: 0 uses firstDragState, any other value uses secondDragState, and the
 * other holder is handed to CounterAction. Both branches read enabledFlag when invoked and pass
 * the rest of the work to PointerInputUtils.pointerGesture.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler2 implements PointerInputEventHandler {
    public final int kind;
    public final DisplayState gestureState;
    public final IntStateHolder firstDragState;
    public final IntStateHolder secondDragState;
    public final ValueProvider2 enabledFlag;

    public DragGestureHandler2(DisplayState displayState, IntStateHolder firstDragState, IntStateHolder secondDragState, ValueProvider2 state, int kind) {
        this.kind = kind;
        this.gestureState = displayState;
        this.firstDragState = firstDragState;
        this.secondDragState = secondDragState;
        this.enabledFlag = state;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        int kind = this.kind;
        IncrementCounterAction action = null;
        ValueProvider2 enabledFlag = this.enabledFlag;
        switch (kind) {
            case 0:
                boolean booleanValue = (Boolean) enabledFlag.getValue();
                IntStateHolder dragState = this.firstDragState;
                int size = dragState.getIntValue();
                DisplayState displayState = this.gestureState;
                // A start action is built only when the primary counter is 0; otherwise
                // pointerGesture receives null in that position.
                if (size == 0) {
                    action = new IncrementCounterAction(dragState, displayState, 1);
                }
                return PointerInputUtils.pointerGesture(pointerScope, action, null, new CounterAction(booleanValue, this.secondDragState, dragState, displayState, 1), continuation, 6);
            default:
                // Mirror of the first branch with the holders swapped and 0 instead of 1 passed to
                // both action constructors.
                boolean booleanValue2 = (Boolean) enabledFlag.getValue();
                IntStateHolder dragState2 = this.secondDragState;
                int size2 = dragState2.getIntValue();
                DisplayState displayState2 = this.gestureState;
                if (size2 == 0) {
                    action = new IncrementCounterAction(dragState2, displayState2, 0);
                }
                return PointerInputUtils.pointerGesture(pointerScope, action, null, new CounterAction(booleanValue2, this.firstDragState, dragState2, displayState2, 0), continuation, 6);
        }
    }
}
