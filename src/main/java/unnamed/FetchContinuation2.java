/*
 * On resume, stores the result, sets resultState's sign bit to mark resumption, re-enters
 * establishTextInputSession with itself, and reports COROUTINE_SUSPENDED whatever that call
 * returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContinuation2 extends Continuation3 {
    public Object result;
    public int resultState;

    public FetchContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        TextInputSessionKt.establishTextInputSession(null, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
