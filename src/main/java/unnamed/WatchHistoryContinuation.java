/*
 * Holds suspension state for fetchWatchHistory. On resume it stores the result, sets the sign bit
 * of state and calls fetchWatchHistory again with null and zero arguments and itself, returning
 * what that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class WatchHistoryContinuation extends ContinuationImpl {
    public final HistoryDataSourceImpl owner;
    public Object result;
    public int state;

    public WatchHistoryContinuation(final HistoryDataSourceImpl owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchWatchHistory(null, 0, 0, null, null, this);
    }
}
