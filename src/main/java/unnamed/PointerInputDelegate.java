/*
 * Pointer-input handler that wraps the captured handler and callback in a ResultCallback6, then
 * forwards it to PointerInputUtils.dispatchPointer. Kind 0 tags the wrapper with 0, and every
 * other kind tags it with 1.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function1;

public final class PointerInputDelegate implements PointerInputEventHandler {
    public final int kind;
    public final ActionHandler2 handler;
    public final Function1 callback;

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                // Both null arguments and the constant 7 are the same in each branch; only the
                // wrapper's tag differs.
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new ResultCallback6(this.handler, this.callback, 0), continuation2, 7);
            default:
                return PointerInputUtils.dispatchPointer(pointerScope, null, null, new ResultCallback6(this.handler, this.callback, 1), continuation2, 7);
        }
    }

    public PointerInputDelegate(ActionHandler2 actionHandler2, Function1 function1, int i) {
        this.kind = i;
        this.handler = actionHandler2;
        this.callback = function1;
    }
}
