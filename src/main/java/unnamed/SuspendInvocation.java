/*
 * Continuation for MediaInfoRepository.fetchMediaInfo, with fields for two strings and three
 * flags. On resumption it stores the result, sets the sign bit of resultState and calls
 * fetchMediaInfo again with itself as the last argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvocation extends Continuation3 {
   public Object result;
   public int resultState;
   public String keyName;
   public String valueName;
   public boolean isFirst;
   public boolean isLast;
   public boolean forceRefresh;
   public final MediaInfoRepository owner;

   public SuspendInvocation(MediaInfoRepository owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState = this.resultState | Integer.MIN_VALUE;
      return MediaInfoRepository.fetchMediaInfo(this.owner, null, false, false, false, null, null, null, this);
   }
}
