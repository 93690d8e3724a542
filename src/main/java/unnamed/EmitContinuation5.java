/*
 * Suspension state for an emit on the stored FlowCollector. When resumed, invokeSuspend records
 * the result, sets label's top bit so the call treats this continuation as resumed, and re-enters
 * emit with this continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends Continuation3 {
    public final FlowCollector flow;
    public int label;
    public Object result;

    public EmitContinuation5(FlowCollector flowCollector, Continuation continuation2) {
        super(continuation2);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
