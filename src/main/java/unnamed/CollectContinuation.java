/*
 * Continuation that resumes a suspended flow collection by calling the flow's collect again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {

    public Object result;
    public int resultState;
    public final FlowSource flow;

    public CollectContinuation(FlowSource flowSource, Continuation continuation2) {
        super(continuation2);
        this.flow = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets the resumed collect call tell a resumption from a fresh start.
        this.resultState |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
