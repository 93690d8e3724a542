/*
 * Continuation that stores the resumed result and sets the label's sign bit, then calls
 * fetchAndMarkSelected again with null arguments.
 */
package unnamed;

public final class SuspendingCallContinuation2 extends Continuation3 {
   public Object result;
   public int label;
   public final DelegatingWrapper owner;
   public String pendingKey;

   public SuspendingCallContinuation2(DelegatingWrapper owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.fetchAndMarkSelected(null, null, this);
      // A suspended outcome is passed through unchanged; any other value is wrapped in Result2.
      return outcome == CoroutineState.COROUTINE_SUSPENDED ? outcome : new Result2<>(outcome);
   }
}
