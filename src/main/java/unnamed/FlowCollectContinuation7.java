/*
 * Keeps the resume state of a suspended FlowDispatcher.collect call: on resume it stores the
 * result, sets the sign bit of label and calls collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation7 extends Continuation3 {
    public Object result;
    public int label;
    public final FlowDispatcher flow;

    public FlowCollectContinuation7(FlowDispatcher flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
