/*
 * Continuation frame for StoreHolder.buildResult. invokeSuspend stores the resumed result, sets
 * the sign bit of label to mark a resumption, and calls buildResult again with null arguments and
 * this frame.
 */
package unnamed;

public final class SuspendContinuation14 extends Continuation3 {
   public AppFunctionMetadata innerCollector;
   public FunctionComponentsMetadata outerCollector;
   public Object result;
   public int label;
   public final StoreHolder this$0;

   public SuspendContinuation14(StoreHolder storeHolder, Continuation3 continuation) {
      super(continuation);
      this.this$0 = storeHolder;
   }

   @Override
   public final Object invokeSuspend(Object obj) throws StoreException {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.buildResult(null, null, null, null, this);
   }
}
