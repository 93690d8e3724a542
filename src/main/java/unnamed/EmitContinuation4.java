/*
 * Suspension state for CaseTransformCollector.emit: on resume it stores the result, sets
 * resultState's sign bit to mark that emit is being resumed, and re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends Continuation3 {
    public Object result;
    public int resultState;
    public final CaseTransformCollector collector;

    public EmitContinuation4(CaseTransformCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
