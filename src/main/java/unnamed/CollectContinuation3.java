/*
 * Coroutine frame that, when resumed, stores the result and calls flow.collect again with a null
 * collector and itself.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class CollectContinuation3 extends Continuation3 {
    public Object result;
    public int label;
    public final Flow flow;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }

    public CollectContinuation3(Flow flowCollector, Continuation continuation2) {
        super(continuation2);
        this.flow = flowCollector;
    }
}
