/*
 * Continuation for SuspendHost.execute. On resumption it stores the result, sets the top bit of
 * label so that execute can tell a resumption from a fresh call, and re-enters execute with 0 and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendHost owner;

    public SuspendContinuation(SuspendHost host, Continuation3 continuation3) {
        super(continuation3);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, this);
    }
}
