/*
 * Suspension state for LiveDetailViewModel.loadPlayInfo; on resume it stores the result, sets
 * state's sign bit to mark resumption, and re-enters loadPlayInfo with itself and null arguments.
 */
package unnamed;

public final class LookupContinuation extends Continuation3 {
    public final LiveDetailViewModel owner;
    public Object pending;
    public Object result;
    public int state;

    public LookupContinuation(LiveDetailViewModel owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return LiveDetailViewModel.loadPlayInfo(this.owner, null, null, this);
    }
}
