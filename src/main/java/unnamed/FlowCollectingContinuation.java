/*
 * A continuation that stores the resume value and re-enters flow.collect with itself, so that
 * collect's state machine can continue from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SourceFlow flow;

    public FlowCollectingContinuation(SourceFlow flow, Continuation continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
