/*
 * A continuation that stores the resumed result, sets the top bit of label, and calls flow.emit
 * again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ListFieldStateMachine extends Continuation3 {
    public Object result;
    public int label;
    public final CollectorWrapper flow;

    public ListFieldStateMachine(CollectorWrapper collectorWrapper, Continuation continuation) {
        this.flow = collectorWrapper;
        super(continuation);
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
