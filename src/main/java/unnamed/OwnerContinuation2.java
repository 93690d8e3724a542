/*
 * Resumption state for VodPlayerViewModel.loadSeasonInfo.
 */
package unnamed;

public final class OwnerContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public final VodPlayerViewModel owner;

    public OwnerContinuation2(final VodPlayerViewModel owner, final Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadSeasonInfo restores its saved state and disregards
        // the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSeasonInfo(null, null, this);
    }
}
