/*
 * Continuation that resumes a suspended emit call on a CaseTransformCollector, keeping the resumed
 * value and a label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SizeStateMachine extends Continuation3 {
    public Object result;
    public int label;
    public final CaseTransformCollector collector;

    public SizeStateMachine(CaseTransformCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // The sign bit of label is set before emit is re-entered with this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
