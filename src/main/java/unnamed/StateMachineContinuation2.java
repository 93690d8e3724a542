/*
 * Resumption frame for VersionCache.clearState: it has a mutex slot and keeps the last result,
 * sets the sign bit of label on resume and re-enters clearState with its owner and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation2 extends Continuation3 {
    public MutexLock mutex;
    public Object result;
    public int label;
    public final VersionCache owner;

    public StateMachineContinuation2(VersionCache owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return VersionCache.clearState(this.owner, this);
    }
}
