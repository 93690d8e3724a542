/*
 * Continuation frame for a suspended collector.emit call. When it resumes, it stores the result,
 * sets the label's high bit and calls emit again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation11 extends ContinuationImpl {
    public Object result;
    public int label;
    public final CaseTransformCollector collector;

    public EmitContinuation11(CaseTransformCollector collector, Continuation completion) {
        this.collector = collector;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells emit that this frame is being resumed and is not a new call.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
