/*
 * Resumes a suspended ConsumeCallback.consume call: invokeSuspend stores the value it is resumed
 * with in result, then re-enters consume and passes this object as the continuation.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class ActivityContinuation extends BaseContinuation {
   // values kept across suspension points
   public FragmentActivity activity;
   public String name;
   public String value;
   public Object result;
   public int label;
   public final ConsumeCallback callback;

   public ActivityContinuation(ConsumeCallback callback, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.callback = callback;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and leaves its other bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.callback.consume((FragmentActivity)null, (String)null, (String)null, this);
   }
}
