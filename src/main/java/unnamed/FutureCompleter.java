/*
 * Completes one FutureHandle from outside. set and setException forward to its delegate. finalize
 * fails a still-pending future, and it signals cancellationFuture if no result was ever attempted.
 */
package unnamed;

public final class FutureCompleter {
    public FutureHandle future;
    public Object tag;
    public SimpleFuture cancellationFuture;
    public boolean attemptedSetting;

    public FutureCompleter() {
    }

    public final void set(Object value) {
        this.attemptedSetting = true;
        FutureHandle futureHandle = this.future;
        // Once the delegate accepts a result, all references are dropped, so later calls do
        // nothing and finalize skips the failure path.
        if (futureHandle != null && futureHandle.delegate.set(value)) {
            this.tag = null;
            this.future = null;
            this.cancellationFuture = null;
        }
    }

    public final void setException(Throwable exception) {
        this.attemptedSetting = true;
        FutureHandle futureHandle = this.future;
        if (futureHandle != null && futureHandle.delegate.setException(exception)) {
            this.tag = null;
            this.future = null;
            this.cancellationFuture = null;
        }
    }

    @Override
    public final void finalize() {
        boolean result;
        FutureHandle futureHandle = this.future;
        if ((futureHandle != null) && (!futureHandle.delegate.isDone())) {
            futureHandle.delegate.setException(new FutureStateException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 2));
        }
        result = this.attemptedSetting;
        // attemptedSetting is true after any set or setException call, even one the delegate
        // rejected.
        if (!result && (cancellationFuture != null)) {
            cancellationFuture.set(null);
        }
    }
}
