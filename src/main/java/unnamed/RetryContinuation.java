/*
 * Re-enters RetryOperation.retry when a suspended retry resumes, keeping the resumed value and the
 * state label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final RetryOperation owner;

    public RetryContinuation(RetryOperation retryOperation, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = retryOperation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, so retry can recognize its
        // own continuation.
        this.label |= Integer.MIN_VALUE;
        Object processResponse = this.owner.retry(0, 0, 0, this);
        // A result that is not the suspension marker is wrapped in an Outcome.
        return processResponse == SuspensionMarker.COROUTINE_SUSPENDED ? processResponse : new Outcome<>(processResponse);
    }
}
