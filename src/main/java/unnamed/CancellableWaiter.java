package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * The compiled code's name for kotlinx's CancellableContinuationImpl (what suspendCancellableCoroutine
 * builds): the resume mode first, then the intercepted continuation it resumes.
 */
public class CancellableWaiter extends CancellableContinuationImpl<Object> {
    public CancellableWaiter(int resumeMode, Continuation<? super Object> delegate) {
        super(delegate, resumeMode);
    }

    /** The result, or COROUTINE_SUSPENDED while the waiter has not been resumed (getResult, which Kotlin callers cannot reach). */
    public final Object waitResult() {
        return getResult();
    }
}
