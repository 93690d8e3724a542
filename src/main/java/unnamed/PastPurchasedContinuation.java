/*
 * Continuation state for HistoryDataSourceImpl.fetchPastPurchasedContentsV3: on resume it stores
 * the result, sets the sign bit of label, and re-enters that method with zero and null arguments
 * plus itself.
 */
package unnamed;

public final class PastPurchasedContinuation extends sk2 {
    public Object result;
    public int label;
    public final HistoryDataSourceImpl dataSource;

    public PastPurchasedContinuation(HistoryDataSourceImpl historyDataSourceImpl, rk2 continuation) {
        super(continuation);
        this.dataSource = historyDataSourceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchPastPurchasedContentsV3(0, 0, null, null, this);
    }
}
