/*
 * Resumes IndexedFlow.collect: it stores the incoming result, sets the sign bit of label and
 * re-enters collect with a null first argument and itself, like FlowCollectContinuation2.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectRetryContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final IndexedFlow flow;

    public FlowCollectRetryContinuation(IndexedFlow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
