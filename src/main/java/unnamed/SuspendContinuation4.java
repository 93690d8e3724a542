/*
 * Holds suspended-call state for an owner. Each resume stores the result, sets the sign bit of
 * label and calls owner.resume with this object again.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation3 {
    public SuspendOwner savedOwner;

    public SuspendOwner savedOther;

    public Object result;

    public int label;

    public final SuspendOwner owner;

    public SuspendContinuation4(SuspendOwner suspendOwner, Continuation3 continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
