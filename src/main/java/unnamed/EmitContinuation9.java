/*
 * Continuation state for CaseTransformCollector.emit: on resume it keeps the result, sets the sign
 * bit of label, and calls emit again with a null value and itself.
 */
package unnamed;

public final class EmitContinuation9 extends BaseContinuation {
    public Object result;
    public int label;
    public final CaseTransformCollector collector;

    public EmitContinuation9(CaseTransformCollector caseTransformCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = caseTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
