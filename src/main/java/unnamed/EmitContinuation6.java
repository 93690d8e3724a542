/*
 * Holds the suspend state for resuming emit on the wrapped collector: invokeSuspend stores the
 * resumed result, flags label and re-enters emit passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation6 extends Continuation3 {
    public final CaseTransformCollector $annotatedString;
    public int label;
    public Object result;

    public EmitContinuation6(CaseTransformCollector caseTransformCollector, Continuation continuation2) {
        super(continuation2);
        this.$annotatedString = caseTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call to emit as a resumption, so emit reads the stored result
        // instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.$annotatedString.emit(null, this);
    }
}
