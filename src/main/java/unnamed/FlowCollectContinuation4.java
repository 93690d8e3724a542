package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for Flow3.collect that stores the resumed result and re-enters collect.
 */
public final class FlowCollectContinuation4 extends Continuation3 {
    public final Flow3 flow;
    public Object result;
    public int label;

    public FlowCollectContinuation4(Flow3 flow3, Continuation continuation2) {
        super(continuation2);
        this.flow = flow3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as resumed, so collect can tell this continuation
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
