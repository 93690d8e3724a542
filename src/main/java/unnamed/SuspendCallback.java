/*
 * Keeps the state of ContinuationRunner2.runCallback across suspension: runner, lock step, result
 * and label, with owner fixed at creation.
 */
package unnamed;

public final class SuspendCallback extends SuspendContinuation {
    public ContinuationRunner2 runner;
    public SyncLock step;
    public Object result;
    public int label;
    public final ContinuationRunner2 owner;

    public SuspendCallback(ContinuationRunner2 continuationRunner2, SuspendContinuation completion) {
        super(completion);
        this.owner = continuationRunner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks the next runCallback call as the resumption of this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return ContinuationRunner2.runCallback(owner, this);
    }
}
