/*
 * Continuation frame for SuspendBody.run. On resume it stores the result, marks label and
 * re-enters run with two null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendBody body;

    public SuspendingCallContinuation(SuspendBody body, BaseContinuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object value = this.body.run(null, null, this);
        // The suspension marker passes through unwrapped. Any finished value is wrapped in
        // ResultValue.
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultValue(value);
    }
}
