/*
 * Completion handler that reports true from handlesCancelling and passes a cause to a stored
 * continuation when invoked. The cause comes from the continuation's q applied to this node's job.
 * It is then either handed to the delegate dispatcher frame or applied directly through l,
 * followed by o when A is false.
 */
package unnamed;

public final class ChildCancellationNode extends CompletionNode {
    public final yl1 continuation;

    public ChildCancellationNode(yl1 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean handlesCancelling() {
        return true;
    }

    @Override
    public final void onCompletion(Throwable th) {
        JobHandle job = job();
        yl1 continuation = this.continuation;
        Throwable cause = continuation.q(job);
        // A reusable continuation may defer the cancellation to its dispatcher.
        boolean deferred;
        if (!continuation.A()) {
            deferred = false;
        } else {
            // The delegate is cast to DispatcherFrame, so a delegate of another type fails with
            // ClassCastException.
            SuspendContinuation delegate = continuation.d;
            delegate.getClass();
            deferred = ((DispatcherFrame) delegate).deferCancellation(cause);
        }
        // When the delegate did not take the cause, or none was asked, the cause is applied here;
        // o runs only if A is false.
        if (!deferred) {
            continuation.l(cause);
            if (!continuation.A()) {
                continuation.o();
            }
        }
    }
}
