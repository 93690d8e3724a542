/*
 * Holds suspension state for HistoryFragment.collectStateF. On resume it stores the result, sets
 * the sign bit of state and re-enters collectStateF with itself. It always reports
 * COROUTINE_SUSPENDED and ignores anything that call returns.
 */
package unnamed;

public final class ResumableState extends ContinuationImpl {
    public final HistoryFragment owner;
    public Object result;
    public int state;

    public ResumableState(final HistoryFragment owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        HistoryFragment.collectStateF(this.owner, this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
