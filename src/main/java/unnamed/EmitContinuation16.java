/*
 * Continuation for a suspended emit on collector. When resumed, it stores the result, sets the
 * sign bit of label and calls collector.emit(null, this) again, so emit continues with this same
 * continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class EmitContinuation16 extends Continuation3 {
    public Object result;
    public final FlowCollector collector;
    public int label;

    public EmitContinuation16(FlowCollector flowCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
