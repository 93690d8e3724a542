/*
 * A continuation frame that resumes a suspended collect on its stored Flow. On resume it saves the
 * value, marks label, and calls collect again with itself.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation10 extends Continuation3 {
    public Object value;
    public int label;
    public final Flow flow;

    public FlowCollectContinuation10(Flow flow3, Continuation continuation2) {
        super(continuation2);
        this.flow = flow3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit set on label marks this frame as a resumption when collect is re-entered
        // with it.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
