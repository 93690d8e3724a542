/*
 * Continuation for SuspendForwarder.forward. It stores the resume value, sets the top bit of label
 * and calls forward again with a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ForwardingContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendForwarder owner;

    public ForwardingContinuation2(SuspendForwarder suspendForwarder, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendForwarder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.forward(null, this);
    }
}
