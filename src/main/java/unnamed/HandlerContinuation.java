/*
 * Continuation for ViewCollector.collectFlow. When resumed, it stores the result, sets the sign
 * bit of label and calls collectFlow again with itself as the continuation, then always reports
 * COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class HandlerContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ViewCollector handler;

    public HandlerContinuation(ViewCollector viewCollector, Continuation3 continuation) {
        super(continuation);
        handler = viewCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        handler.collectFlow(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
