/*
 * Pointer input handler that starts pointer processing with two callbacks built from its captured
 * values.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function1;

public final class PointerHandler implements PointerInputEventHandler {
    public final Function1 block;
    public final int mode;
    public final kotlin.jvm.functions.Function3 scope;
    public final CardItem dispatcher;

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        int m = this.mode;
        // The same mode value configures both the PeriodicEmitter around block and the
        // LayoutLambda around scope and dispatcher; the other integer arguments are fixed.
        return PointerInputUtils.launchPointerInput(pointerScope, null, new PeriodicEmitter(m, null, this.block), new LayoutLambda(this.scope, this.dispatcher, m, 5), continuation, 3);
    }

    public PointerHandler(Function1 block, int mode, kotlin.jvm.functions.Function3 scope, CardItem dispatcher) {
        this.block = block;
        this.mode = mode;
        this.scope = scope;
        this.dispatcher = dispatcher;
    }
}
