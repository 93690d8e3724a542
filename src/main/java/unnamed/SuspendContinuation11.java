/*
 * Holds the state of a suspended ApiCallRunner.loadShorts call: invokeSuspend stores the result,
 * sets the sign bit of labelBits and re-enters loadShorts with zeros, this object and null.
 */
package unnamed;

public final class SuspendContinuation11 extends Continuation3 {
    public int labelBits;
    public final ApiCallRunner owner;
    public Object result;

    public SuspendContinuation11(ApiCallRunner runner, Continuation3 continuation) {
        super(continuation);
        this.owner = runner;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadShorts(0, 0, this, null);
    }
}
