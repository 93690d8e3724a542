/*
 * Continuation for a suspending refresh on SignInStateRefresher: on resume it stores the result,
 * sets the sign bit of label, and re-enters refresh, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SignInStateRefresher owner;

    public ResultContinuation(SignInStateRefresher signInStateRefresher, Continuation3 continuation) {
        this.owner = signInStateRefresher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
