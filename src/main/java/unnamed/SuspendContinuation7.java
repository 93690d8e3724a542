/*
 * Resumes a suspended TvQrLoginViewModel.doLogin. savedState holds a value kept across suspension.
 * invokeSuspend records the result, sets the top bit of label, and re-enters doLogin, returning
 * whatever it returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation7 extends Continuation3 {
   public Object savedState;
   public Object result;
   public int label;
   public final TvQrLoginViewModel tvQrLoginViewModel;

   public SuspendContinuation7(TvQrLoginViewModel tvQrLoginViewModel, Continuation3 completion) {
      super(completion);
      this.tvQrLoginViewModel = tvQrLoginViewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return TvQrLoginViewModel.doLogin(this.tvQrLoginViewModel, this);
   }
}
