/*
 * Suspension frame for CaseTransformCollector.emit. On resume, invokeSuspend records the incoming
 * result and sets the sign bit of label. It then calls emit again on the stored collector with a
 * null value and this frame.
 */
package unnamed;

public final class CaseTransformEmitContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final CaseTransformCollector collector;

    public CaseTransformEmitContinuation(CaseTransformCollector caseTransformCollector, SuspendContinuation continuation) {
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
