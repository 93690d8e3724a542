package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation frame for store.clearCookies. invokeSuspend records the resumed result, sets the
 * sign bit of label, and calls clearCookies again with this frame so it can resume.
 */
public final class SuspendFunctionImpl extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final StoreHolder store;

   public SuspendFunctionImpl(StoreHolder store, ContinuationImpl2 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return store.clearCookies(this);
   }
}
