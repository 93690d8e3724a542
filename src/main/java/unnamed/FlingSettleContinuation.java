/*
 * Resumes a suspended FlingSettleHandler.fling call: invokeSuspend records the result, sets the
 * sign bit of state, and re-enters fling with null, 0 and this object.
 */
package unnamed;

public final class FlingSettleContinuation extends Continuation3 {
    public final FlingSettleHandler owner;
    public Object result;
    public int state;

    public FlingSettleContinuation(FlingSettleHandler owner, Continuation3 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return owner.fling(null, 0.0F, this);
    }
}
