/*
 * Continuation frame for CaseTransformCollector.emit: on resume it stores the result, sets the
 * sign bit of label and calls emit again with itself and a null value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class InstanceOfFilterStateMachine2 extends Continuation3 {
    public Object result;
    public int label;
    public final CaseTransformCollector collector;

    public InstanceOfFilterStateMachine2(final CaseTransformCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
