/*
 * A coroutine continuation that stores the resumed result and calls FlowEmitHelper.emitAndThrow
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation18
extends Continuation3 {
    public Object savedValue;
    public Object result;
    public int label;

    public SuspendContinuation18(Continuation continuation23) {
        super(continuation23);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit follows the Kotlin coroutine convention that tells the suspend
        // function it is being resumed through this continuation.
        this.label |= Integer.MIN_VALUE;
        FlowEmitHelper.INSTANCE.emitAndThrow(null, null, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
