/*
 * Continuation that stores the resumed result and sets the label's sign bit, then calls
 * ReservationUseCase.execute again with a null first argument.
 */
package unnamed;

public final class SuspendingStepContinuation extends Continuation3 {
   public Object result;
   public int label;
   public final ReservationUseCase owner;

   public SuspendingStepContinuation(ReservationUseCase owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.execute(null, this);
      // The suspended marker is returned unchanged; any other outcome is wrapped in Result2.
      return outcome == CoroutineState.COROUTINE_SUSPENDED ? outcome : new Result2<>(outcome);
   }
}
