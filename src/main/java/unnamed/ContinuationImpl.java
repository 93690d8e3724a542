/*
 * Resumes a suspended ProgramInfoFetcher.fetch call: invokeSuspend stores the incoming result,
 * sets the sign bit of state, and calls fetch again with this object.
 */
package unnamed;

public final class ContinuationImpl extends Continuation3 {
   public int position;
   public int offset;
   public Object result;
   public LiveReservationsResponse context;
   public final ProgramInfoFetcher owner;
   public int state;

   public ContinuationImpl(ProgramInfoFetcher owner, Continuation3 $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.fetch(0, 0, this);
   }
}
