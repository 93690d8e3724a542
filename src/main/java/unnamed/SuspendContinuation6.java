/*
 * Continuation for ComponentHolder.runWithRetry: each resume stores the value in result, sets the
 * sign bit of labelBits, and re-enters runWithRetry on the same owner with null and itself.
 */
package unnamed;

public final class SuspendContinuation6 extends Continuation3 {
    public final ComponentHolder owner;

    public SuspendContinuation6(ComponentHolder componentHolder, Continuation3 continuation) {
        super(continuation);
        this.owner = componentHolder;
    }

    public ComponentHolder savedOwner;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.runWithRetry(null, this);
    }
}
