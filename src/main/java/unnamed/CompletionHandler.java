/*
 * Bridges a completion callback to a cancellable continuation: any error is attached first, then
 * the continuation is resumed with the value.
 */
package unnamed;

public final class CompletionHandler implements CompletionCallback {

    public final CancellableContinuation continuation;

    public CompletionHandler(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(BaseMessage value, SessionError error) {
        if (error != null) {
            this.continuation.attachError(error);
        }

        Result2.Holder holder = Result2.holder;
        this.continuation.resumeWith(value);
    }

}
