/*
 * Holds resumption state for HistoryDataSourceImpl.fetchPurchasedContentsV4. invokeSuspend stores
 * the resumed value and flags label, then calls fetchPurchasedContentsV4 again with itself as the
 * continuation and null or zero for the other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FetchContentsContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final HistoryDataSourceImpl repository;

    public FetchContentsContinuation(HistoryDataSourceImpl historyDataSourceImpl, Continuation continuation2) {
        super(continuation2);
        this.repository = historyDataSourceImpl;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        // ORing sets only the sign bit and leaves the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPurchasedContentsV4(null, 0, 0, null, null, this);
    }
}
