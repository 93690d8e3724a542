/*
 * Coroutine bound to a continuation. getCancelled always reports true. The continuation serves as
 * the caller frame when it implements CallerFrameProvider. On completion the result is wrapped and
 * either passed straight to the continuation (onResumed) or handed to the intercepted continuation
 * through AppUtils.resumeWithDispatch (resumeCancellableWith).
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

public class ResumableCoroutine extends BaseCoroutine implements CallerFrameProvider {
    public final Continuation continuation;

    public ResumableCoroutine(Continuation continuation2, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.continuation = continuation2;
    }

    @Override
    public final boolean getCancelled() {
        return true;
    }

    @Override
    public final CallerFrameProvider getCallerFrame() {
        Continuation continuation2 = this.continuation;
        // Returns null when the continuation does not implement CallerFrameProvider.
        if (continuation2 instanceof CallerFrameProvider) {
            return (CallerFrameProvider) continuation2;
        }
        return null;
    }

    public void onCancelled() {
    }

    @Override
    public void resumeCancellableWith(Object obj) {
        AppUtils.resumeWithDispatch(CoroutineUtils.intercept(this.continuation), ResultWrapper.wrap(obj));
    }

    @Override
    public void onResumed(Object obj) {
        this.continuation.resumeWith(ResultWrapper.wrap(obj));
    }
}
