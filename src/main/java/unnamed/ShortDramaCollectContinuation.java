/*
 * Resume state for ShortDramaStateCollector.handleResult. On resume it stores the result, sets the
 * sign bit of label to mark a resumption, and re-enters handleResult with itself; L$0 keeps the
 * collected state across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ShortDramaCollectContinuation extends ContinuationImpl {

    public CollectedState L$0;

    public Object result;

    public int label;

    public final ShortDramaStateCollector owner;

    public ShortDramaCollectContinuation(ShortDramaStateCollector shortDramaStateCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = shortDramaStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
