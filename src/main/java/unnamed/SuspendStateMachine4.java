/*
 * Holds the state of a suspended ApiServiceHolder.request call and, when resumed, stores the
 * result and calls request again with 0, null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class SuspendStateMachine4 extends Continuation3 {
    public final ApiServiceHolder owner;
    public Object result;
    public Function1 callback;
    public int label;
    public int labelBits;

    public SuspendStateMachine4(ApiServiceHolder owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The highest bit of labelBits is set before request is called again.
        this.labelBits |= Integer.MIN_VALUE;
        Object result = owner.request(0, null, this);
        return result;
    }
}
