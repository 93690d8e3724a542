/*
 * Continuation that resumes a suspended emit: invokeSuspend stores the resumed result, sets the
 * sign bit of labelBits, and calls collector.emit again with a null value and itself.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation2 extends Continuation3 {
    public final FlowCollector collector;
    public FlowCollector flow;
    public int labelBits;
    public Object result;
    public Object savedValue;

    public FlowCollectorContinuation2(FlowCollector flow2, Continuation continuation2) {
        super(continuation2);
        this.collector = flow2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
