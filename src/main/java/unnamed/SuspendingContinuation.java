/*
 * Continuation that resumes ApiClient.fetch and keeps the returned value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SuspendingContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ApiClient owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetch(this);
        // The suspended marker is passed through so that the caller suspends again. Any other
        // outcome is wrapped in a Result2.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result2<>(outcome);
    }

    public SuspendingContinuation(ApiClient owner2, Continuation3 completion) {
        super(completion);
        this.owner = owner2;
    }
}
