/*
 * Continuation for a suspended collector emit. On resume it stores the result, sets label's sign
 * bit and re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation4 extends Continuation3 {
    public final CaseTransformCollector collector;
    public int label;
    public Object result;

    public CollectContinuation4(CaseTransformCollector caseTransformCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = caseTransformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
