/*
 * Holds resume state for MovieInfoViewModel.loadInfo: the media code, the last result and the
 * state label. On resume it reenters that method with itself.
 */
package unnamed;

public final class SuspendMediaContinuation extends Continuation3 {
    public String mediaCode;
    public Object result;
    public int label;
    public final MovieInfoViewModel owner;

    public SuspendMediaContinuation(MovieInfoViewModel owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit of the label marks this call as a resumption, so loadInfo carries on from
        // the saved state.
        label |= Integer.MIN_VALUE;
        return owner.loadInfo(null, this);
    }
}
