/*
 * Suspend state for emitFirstUrl, passed back into that method on each resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

/**
 * Continuation for WebViewModel.emitFirstUrl; stores the suspend result and state label between
 * resumptions.
 */
public final class SuspendCallback2 extends Continuation3 {
   public Object data;
   public Function0 onCancel;
   public int label;
   public Object result;
   public final WebViewModel owner;

   public SuspendCallback2(WebViewModel owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Stores the resumed result and sets the top bit of label, then re-enters emitFirstUrl with
    * this continuation and a null second argument.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WebViewModel.emitFirstUrl(this.owner, null, this);
   }
}
