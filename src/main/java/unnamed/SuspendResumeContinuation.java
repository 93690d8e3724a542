/*
 * Continuation frame for a suspending call to SharingRepository.fetchSafely. On resume it stores
 * the result, marks label and re-enters fetchSafely with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SharingRepository owner;

    public SuspendResumeContinuation(SharingRepository owner, BaseContinuation completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.fetchSafely(this);
        // The suspension marker passes through unwrapped so the caller suspends again. Any other
        // value is boxed in ResultBox.
        if (value == SuspendMarkers.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultBox<>(value);
    }
}
