/*
 * Holds resume state for a suspended handleEffect call on a UiEffectCollector: on resumption it
 * records the result, sets the label's sign bit and re-enters handleEffect with itself as
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation3 extends Continuation3 {
   public Object result;
   public final UiEffectCollector collector;
   public int label;

   public SuspendCallContinuation3(UiEffectCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.handleEffect(null, this);
   }
}
