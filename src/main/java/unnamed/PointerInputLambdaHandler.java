/*
 * Handles pointer input by running detectGestures with a single callback, a KeyedSwitchLambda
 * built from the stored block and key, and null for the other gesture callbacks.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.jvm.functions.Function1;

public final class PointerInputLambdaHandler implements PointerInputEventHandler
{
    public final Function1 block;
    public final int key;

    public PointerInputLambdaHandler(final Function1 block, final int key) {
        this.block = block;
        this.key = key;
    }

    @Override
    public final Object invoke(final PointerScope pointerScope, final SuspendContinuation continuation) {
        return PointerInputUtils.detectGestures(pointerScope, null, null, new KeyedSwitchLambda(this.block, this.key, 8), continuation, 7);
    }
}
