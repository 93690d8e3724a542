/*
 * Continuation frame for HomeRemoteDataSourceImpl.getLiveFocusContent. On resume it stores the
 * result, sets the top bit of label and calls that method again with a null argument and itself,
 * returning its result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class LiveFocusContinuation extends Continuation3 {
   public Object result;
   public int label;

   public final HomeRemoteDataSourceImpl repository;

   public LiveFocusContinuation(HomeRemoteDataSourceImpl repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.getLiveFocusContent(null, this);
   }
}
