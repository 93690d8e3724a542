/*
 * Serves as the continuation for LiveDataSource.load. On resume it stores the result, sets the
 * sign bit of label, and calls load again, passing itself so load receives the result and the
 * label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerSuspendContinuation2 extends Continuation3 {
    public int label;
    public Object result;
    public final LiveDataSource this$0;

    public OwnerSuspendContinuation2(LiveDataSource liveDataSource, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = liveDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
