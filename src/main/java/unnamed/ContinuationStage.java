/*
 * Resumption object for StageRunner.execute that also carries next, stage and a Mutex. On resume
 * it saves the result, sets the sign bit of state, and hands itself back to execute, returning
 * whatever execute returns.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationStage extends Continuation3 {
    public StageLink next;
    public StageRunner stage;
    public Mutex value;
    public final StageRunner owner;
    public Object result;
    public int state;

    public ContinuationStage(StageRunner owner, Continuation3 sk) {
        super(sk);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
