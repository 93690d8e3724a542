/*
 * Keeps the resume state of a suspended collect on a transforming flow.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation8 extends Continuation3 {
    public int resumeLabel;
    public Object result;
    public final TransformingFlow flow;

    public FlowCollectContinuation8(TransformingFlow transformingFlow, Continuation continuation) {
        super(continuation);
        this.flow = transformingFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on the label before collect is re-entered with this continuation.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
