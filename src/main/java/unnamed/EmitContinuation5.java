package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation5 extends Continuation3 {
    public final StateCollector2 flow;
    public int label;
    public Object result;

    public EmitContinuation5(StateCollector2 stateCollector2, Continuation continuation2) {
        super(continuation2);
        this.flow = stateCollector2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
