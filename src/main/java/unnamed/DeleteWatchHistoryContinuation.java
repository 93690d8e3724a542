/*
 * Resumption state for a suspended deleteAllWatchHistory call: invokeSuspend stores the delivered
 * result, sets the label's sign bit and calls that method again with this object as its
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DeleteWatchHistoryContinuation extends Continuation3 {
   public Object result;
   public final HistoryDataSourceImpl dataSource;
   public int label;

   public DeleteWatchHistoryContinuation(HistoryDataSourceImpl dataSource, Continuation continuation) {
      super(continuation);
      this.dataSource = dataSource;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.dataSource.deleteAllWatchHistory(null, this);
   }
}
