/*
 * Holds resumption state for IndexedStage.run: on resume it stores the outcome, sets the top bit
 * of label and calls run again with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.collections.IndexedValue;

public final class SuspendingIndexedContinuation extends Continuation3 {
   /**
    * These fields live on the continuation, so their values last across the repeated run calls
    * that reuse it.
    */
   public IndexedStage firstStage;
   public IndexedValue indexed;
   public Object result;
   public int label;
   public final IndexedStage stage;

   public SuspendingIndexedContinuation(IndexedStage continuation, Continuation completion) {
      super(completion);
      this.stage = continuation;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.stage.run(null, this);
   }
}
