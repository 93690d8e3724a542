/*
 * Resumes IndexTracker.track after a suspension. invokeSuspend stores the incoming result, sets
 * the sign bit of label and calls track again with null and this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendArrayContinuation extends BaseContinuation {
    public IndexTracker savedTracker;
    public int[] savedIndices;
    public Object invokeSuspend;
    public int label;
    public final IndexTracker this$0;

    public SuspendArrayContinuation(IndexTracker indexTracker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = indexTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.invokeSuspend = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.track(null, this);
    }
}
