/*
 * Holds resumption state for TimedOperation.run: each resume records the outcome, ORs
 * Integer.MIN_VALUE into label while keeping its lower bits, and calls run(0L, this) again.
 */
package unnamed;

public final class TimedContinuation extends Continuation3 {
   public final TimedOperation delegate;
   public Object result;
   public int label;

   public TimedContinuation(TimedOperation continuation, Continuation3 completion) {
      super(completion);
      this.delegate = continuation;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.delegate.run(0L, this);
   }
}
