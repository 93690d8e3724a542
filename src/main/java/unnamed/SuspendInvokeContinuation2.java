/*
 * Holds resume state for LiveDetailViewModel.loadSecondary: a saved data value, the last result
 * and the state label. On resume it calls back into that method with itself.
 */
package unnamed;

public final class SuspendInvokeContinuation2 extends Continuation3 {
    public Object data;
    public Object result;
    public int label;
    public final LiveDetailViewModel owner;

    public SuspendInvokeContinuation2(LiveDetailViewModel owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of the label tells loadSecondary this is a resumption of this
        // continuation, not a fresh call.
        label |= Integer.MIN_VALUE;
        return LiveDetailViewModel.loadSecondary(owner, null, this);
    }
}
