/*
 * Continuation frame that resumes FlowDispatcher.collect: it stores the resumed result, sets the
 * label's sign bit, and re-enters collect with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation11 extends Continuation3 {

    public Object result;
    public int label;
    public final FlowDispatcher flow;

    public CollectContinuation11(FlowDispatcher flow, Continuation continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
