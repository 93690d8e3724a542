/*
 * Continuation for CaseTransformCollector.emit: on resumption it stores the result, sets the sign
 * bit of label to mark the call as resumed, and re-enters emit passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class PairStateMachine extends Continuation3 {
    public Object result;
    public int label;
    public final CaseTransformCollector this$0;

    public PairStateMachine(CaseTransformCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
