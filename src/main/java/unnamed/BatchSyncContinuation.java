/*
 * Resume record for ShortDramaStateCollector.handleResult. It keeps the value it is resumed with,
 * sets the top bit of label and calls handleResult again with itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BatchSyncContinuation extends Continuation3 {

    public final ShortDramaStateCollector owner;
    public ResourceSuccess resultHolder;
    public Object result;
    public int label;

    public BatchSyncContinuation(ShortDramaStateCollector shortDramaStateCollector, Continuation continuation2) {
        super(continuation2);
        this.owner = shortDramaStateCollector;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and leaves the lower bits of label unchanged.
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
