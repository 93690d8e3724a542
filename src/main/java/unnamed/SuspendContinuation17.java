/*
 * Resumption frame for ContinuationRunner2.execute: its fields keep the suspended call's state,
 * and invokeSuspend stores the result, sets the sign bit of label and re-enters execute with the
 * owner and false.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation17 extends Continuation3 {
    public Object result;
    public int label;
    public final ContinuationRunner2 owner;
    public ContinuationRunner2 runner;
    public ResultWrapper flow;
    public boolean started;


    public SuspendContinuation17(ContinuationRunner2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ContinuationRunner2.execute(this.owner, false, this);
    }
}
