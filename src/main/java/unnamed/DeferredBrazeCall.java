/*
 * Defers a call taking a String and a flag until invoke runs. Ops 0 and 1 call Braze statics and
 * op 2 calls a notification helper. Any other op returns whether arg is non-empty and flag is
 * false.
 */
package unnamed;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class DeferredBrazeCall implements Function0 {
   public final int op;
   public final String arg;
   public final boolean flag;

   public DeferredBrazeCall(int op, String arg, boolean flag) {
      this.op = op;
      this.arg = arg;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      int op = this.op;
      boolean flag = this.flag;
      String arg = this.arg;
      switch (op) {
         case 0:
            return Braze.J0(arg, flag);
         case 1:
            return Braze.z0(arg, flag);
         case 2:
            return BrazeNotificationUtils.v(arg, flag);
         default:
            // For example, "x" with false gives true, while an empty arg gives false whatever the
            // flag.
            return arg.length() > 0 && !flag;
      }
   }
}
