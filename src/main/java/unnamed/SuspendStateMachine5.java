/*
 * Continuation frame for PointerInputUtils.g. Its fields hold the suspended call's saved values,
 * and invokeSuspend stores the result, flags label, and re-enters g with null arguments and this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class SuspendStateMachine5 extends Continuation3 {
    public Object state0;
    public Object state1;
    public Object state2;
    public Function1 callback;
    public Object state3;
    public Object state4;
    public Object state5;
    public Object state6;
    public Object state7;
    public Object result;
    public int label;

    public SuspendStateMachine5(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower 31 bits unchanged before re-entering g.
        this.label |= Integer.MIN_VALUE;
        return PointerInputUtils.g(null, null, null, null, null, null, this);
    }
}
