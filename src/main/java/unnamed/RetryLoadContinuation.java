/*
 * Resume record for RetryLoader.retryLoad. It stores the resumed value, sets the top bit of label
 * and calls the static retryLoad again with owner, null and itself.
 */
package unnamed;

public final class RetryLoadContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final RetryLoader owner;

    public RetryLoadContinuation(RetryLoader owner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RetryLoader.retryLoad(this.owner, null, this);
    }
}
