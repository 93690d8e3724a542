/*
 * Continuation frame for BackgroundModifiers.suspendIndefinitely. On resume it stores the result,
 * sets the top bit of label and calls that method again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationTask extends Continuation3 {
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      BackgroundModifiers.suspendIndefinitely(null, this);
      // Reports the suspended marker whatever the re-entered call returned.
      return CoroutineState.COROUTINE_SUSPENDED;
   }

   public ContinuationTask(Continuation continuation) {
      super(continuation);
   }
}
