/*
 * A continuation frame for a suspended fetchHistoryWatchedList call on a HistoryDataSourceImpl. On
 * resume it stores the result, sets the sign bit of label, and calls the method again with this
 * frame. Every other argument is passed as null or zero.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class WatchedHistoryContinuation extends Continuation3 {
    public int savedValue;
    public Object result;
    public int label;
    public final HistoryDataSourceImpl repository;

    public WatchedHistoryContinuation(HistoryDataSourceImpl repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchHistoryWatchedList(null, null, 0, 0, 0, null, null, null, null, null, this);
    }
}
