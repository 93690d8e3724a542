/*
 * Continuation used by AsyncOperation.execute. On resume, invokeSuspend stores the incoming result
 * in context and sets the sign bit of exception. It then re-enters execute with this continuation,
 * whose fields hold the state kept between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation9 extends BaseContinuation {
    public Object context;
    public int exception;
    public SuspendState expression;
    public Object result;
    public final AsyncOperation owner;

    public SuspendContinuation9(AsyncOperation operation, BaseContinuation completion) {
        super(completion);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.context = obj;
        this.exception |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
