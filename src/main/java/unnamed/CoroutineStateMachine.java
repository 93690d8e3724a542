/*
 * Continuation holding the suspended state of LabelSyncViewModel.fetchLabelsPage. On resume it
 * stores the result, sets the sign bit of label and calls fetchLabelsPage again with itself.
 */
package unnamed;

public final class CoroutineStateMachine extends Continuation3 {
   public Object resultValue;
   public int label;
   public final LabelSyncViewModel owner;

   public CoroutineStateMachine(LabelSyncViewModel owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resultValue = result;
      this.label |= Integer.MIN_VALUE;
      return LabelSyncViewModel.fetchLabelsPage(this.owner, null, this);
   }
}
