/*
 * Resume frame for UiEventHandler.emit: each resume stores the result, sets the sign bit of label
 * and calls emit again with an empty Result2 and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation2 extends Continuation3 {
   public Object value;
   public Throwable exception;
   public Object result;
   public int label;
   public final UiEventHandler target;

   public FlowEmitContinuation2(UiEventHandler target, Continuation completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Result2 emptyResult = new Result2<>(null);
      return this.target.emit(emptyResult, this);
   }
}
