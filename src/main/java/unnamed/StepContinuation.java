/*
 * Resumption state for a suspended owner.step call. On resume it stores the result, sets the sign
 * bit of labelBits and calls step again with itself as the continuation.
 */
package unnamed;

public final class StepContinuation extends Continuation3 {
    public final SampleOwner owner;
    public long position;
    public Object result;
    public int labelBits;

    public StepContinuation(SampleOwner owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits, so 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.step(0L, null, this);
    }
}
