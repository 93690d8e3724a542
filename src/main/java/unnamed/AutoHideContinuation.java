/*
 * Suspension frame for ShortsComposables.autoHideAfterDelay. On resume it stores the incoming
 * result and sets the sign bit of label. It then calls that method again with null, null, null,
 * false and this frame.
 */
package unnamed;

public final class AutoHideContinuation extends Continuation3 {
    public r59 state;
    public boolean flag;
    public Object result;
    public int label;

    public AutoHideContinuation(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShortsComposables.autoHideAfterDelay(null, null, null, false, this);
    }
}
