/*
 * Saved state for HistoryDataSourceImpl.fetchWishContents. On resume it stores the value, flags
 * the label and calls the fetch again on the same data source, returning its result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class WishContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final HistoryDataSourceImpl dataSource;

    public WishContinuation(HistoryDataSourceImpl historyDataSourceImpl, Continuation continuation) {
        super(continuation);
        this.dataSource = historyDataSourceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Null and zero values go in every parameter before the continuation, so the call carries
        // its progress only through this continuation.
        return this.dataSource.fetchWishContents(null, 0, 0, null, null, this);
    }
}
