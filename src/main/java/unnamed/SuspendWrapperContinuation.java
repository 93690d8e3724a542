/*
 * Continuation frame for SafeRequestRunner.execute. On resume it records the result, sets the
 * label's sign bit, and re-enters execute with itself and null arguments. Any outcome other than
 * the suspended marker is wrapped in a Result2 before it is returned.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendWrapperContinuation extends Continuation3 {

    public Object result;
    public int label;
    public final SafeRequestRunner block;

    public SuspendWrapperContinuation(SafeRequestRunner safeRequestRunner, Continuation3 continuation3) {
        super(continuation3);
        this.block = safeRequestRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.block.execute(this, null, null, null);
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        if (outcome != suspended) {
            outcome = new Result2(outcome);
        }
        return outcome;
    }
}
