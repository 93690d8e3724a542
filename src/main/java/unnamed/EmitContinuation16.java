package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation16 extends Continuation3 {
    public Object result;
    public final StateCollector2 collector;
    public int label;

    public EmitContinuation16(StateCollector2 stateCollector2, Continuation continuation2) {
        super(continuation2);
        this.collector = stateCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so emit treats this object as its own resumed state rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
