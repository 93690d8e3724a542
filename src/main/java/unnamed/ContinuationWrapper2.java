/*
 * Captures the state of a suspended AsyncOperation.execute call and re-enters execute with itself
 * on resume.
 */
package unnamed;

public final class ContinuationWrapper2 extends BaseContinuation {
    public Object result;
    /**
     * Suspension point index for execute.
     */
    public int label;
    public final AsyncOperation owner;

    public ContinuationWrapper2(AsyncOperation owner, kotlin.coroutines.Continuation continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspending method
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
