/*
 * Holds the state of a suspended Flow3.collect call: invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls collect again with a null first argument and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation10 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Flow3 owner;

    public CollectContinuation10(Flow3 flow3, Continuation continuation) {
        super(continuation);
        this.owner = flow3;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
