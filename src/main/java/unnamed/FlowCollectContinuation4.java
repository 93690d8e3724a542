/*
 * Keeps the resumed value and label for one suspended collect call on the stored flow.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

/**
 * Continuation for Flow.collect that stores the resumed result and re-enters collect.
 */
public final class FlowCollectContinuation4 extends Continuation3 {
    public final Flow flow;
    public Object result;
    public int label;

    public FlowCollectContinuation4(Flow flow3, Continuation continuation2) {
        super(continuation2);
        this.flow = flow3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin convention that marks this continuation as
        // resumed, so the re-entered collect reuses its state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
