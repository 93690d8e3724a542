/*
 * Continuation for CaseTransformCollector.emit. It records the resume value, sets the top bit of
 * label and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectorContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final CaseTransformCollector owner;

    public CollectorContinuation(CaseTransformCollector helper, Continuation continuation2) {
        super(continuation2);
        this.owner = helper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
