/*
 * Saved state for a suspended FlowDispatcher.collect call. Each resume stores the incoming result
 * and calls collect again with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation5 extends Continuation3 {
    public kotlinx.coroutines.flow.FlowCollector collectorState;
    public FlowDispatcher flowHolder;
    public int label;
    public final FlowDispatcher flow;
    public Object result;

    public CollectContinuation5(FlowDispatcher turbineFlow, Continuation continuation2) {
        super(continuation2);
        this.flow = turbineFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so the re-entered collect
        // continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;

        return this.flow.collect(null, this);
    }
}
