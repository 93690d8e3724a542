/*
 * Continuation frame for CaseTransformCollector.emit. On resume it stores the result, sets the top
 * bit of label and calls emit again with a null value and itself, returning whatever emit returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends Continuation3 {
   public Object result;
   public int label;

   public final CaseTransformCollector flow;

   public EmitContinuation3(CaseTransformCollector flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
