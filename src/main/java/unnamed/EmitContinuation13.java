/*
 * Holds the suspension state of ForwardingCollector.emit between suspensions. On resume it stores
 * the result in value and sets the sign bit of labelState. It then calls emit again with a null
 * value and this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation13 extends Continuation3 {
    public Object value;
    public int labelState;
    public ForwardingCollector stateOwner;
    public Object resultValue;
    public final ForwardingCollector owner;

    public EmitContinuation13(ForwardingCollector collector, Continuation continuation2) {
        super(continuation2);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
