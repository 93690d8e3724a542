/*
 * Continuation frame that, when resumed, records the result, marks itself resumed with the label's
 * high bit, passes itself to SuspendHelper.await and reports suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendingContinuation3(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        SuspendHelper.await(this);
        // Always returns COROUTINE_SUSPENDED, so the caller waits until this frame is resumed
        // again.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
