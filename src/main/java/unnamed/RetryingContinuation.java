/*
 * Resumes a SuspendingTask by storing the result it was resumed with and calling owner.run again
 * with itself as the continuation.
 */
package unnamed;

public final class RetryingContinuation extends Continuation3 {
    public Object result;
    public final SuspendingTask owner;
    public int label;

    public RetryingContinuation(SuspendingTask owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, while the lower bits keep the step
        // already reached.
        label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
