/*
 * Resumption frame for the suspending AccountRequestService.loadItems: on resume it stores the
 * result, sets label's sign bit to mark the frame as resumed, and re-enters loadItems with itself
 * as the continuation.
 */
package unnamed;

public final class ContinuationWrapper4 extends Continuation3 {
   public Object result;
   public int label;
   public final AccountRequestService owner;
   public AccountRequestService stateOwner;

   public ContinuationWrapper4(AccountRequestService owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;

      return this.owner.loadItems(0, 0, this, null);
   }
}
