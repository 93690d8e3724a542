/*
 * Resume state for the suspending fetchDisplayAd call: it stores the resumed result, sets the sign
 * bit of label, and calls fetchDisplayAd again with itself.
 */
package unnamed;

public final class SuspendContinuation20 extends Continuation3 {

   public Object result;
   public int label;
   public final CommunityApiHolder owner;


   public SuspendContinuation20(CommunityApiHolder owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchDisplayAd(null, null, null, null, null, this);
   }
}
