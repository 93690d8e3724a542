/*
 * Resumption state for TransformingFlow2.collect, keeping the flow and its item collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation6 extends Continuation3 {
    public Object result;
    public int label;
    public FlowItemCollector collector;
    public final TransformingFlow2 flow;

    public FlowCollectContinuation6(final TransformingFlow2 flow, final Continuation Continuation) {
        super(Continuation);
        this.flow = flow;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags a resume, so collect reads the saved state and ignores the null
        // collector.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
