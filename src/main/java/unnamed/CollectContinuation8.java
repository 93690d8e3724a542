package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation8 extends Continuation3 {
    public final kotlinx.coroutines.flow.Flow flow;
    public Object result;
    public int label;

    public CollectContinuation8(kotlinx.coroutines.flow.Flow flow, Continuation continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
