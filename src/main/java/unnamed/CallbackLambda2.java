/*
 * Function adapter that takes a TdsDialogResult, requires it to be non-null, runs the stored
 * PlayerFragmentAction and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda2 implements Function1 {
   public final int kind;
   public final PlayerFragmentAction callback;

   @Override
   public final Object invoke(Object p1Handler) {
      // Every kind takes the same path. A null argument throws NullPointerException at getClass
      // before the callback runs, and an argument of any other type fails this cast.
      TdsDialogResult p1 = (TdsDialogResult) p1Handler;
      switch (kind) {
         case 0: {
            p1.getClass();
            callback.invoke();
            return Unit.INSTANCE;
         }
         default: {
            p1.getClass();
            callback.invoke();
            return Unit.INSTANCE;
         }
      }
   }

   public CallbackLambda2(PlayerFragmentAction callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }
}
