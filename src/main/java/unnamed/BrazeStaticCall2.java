/*
 * Packs many zero-argument calls over one int into a single Function0. invoke picks a call by op
 * and passes arg to it, returning whatever that call returns. Most ops call a static helper in the
 * Braze SDK. Op 15 builds a FetchState, and op 21 converts arg from hundredths to a float. Any op
 * outside 0 to 24 takes the default branch.
 */
package unnamed;

import com.braze.configuration.BrazeConfig;
import com.braze.enums.Month;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

public final class BrazeStaticCall2 implements Function0 {
   public final int op;
   public final int arg;

   /**
    * The parameters come in the order (arg, op), the reverse of the field order, so new
    * BrazeStaticCall2(5, 0) runs case 0 with 5.
    */
   public BrazeStaticCall2(int arg, int op) {
      this.op = op;
      this.arg = arg;
   }

   @Override
   public final Object invoke() {
      int op = this.op;
      int arg = this.arg;
      switch (op) {
         case 0:
            return BrazeConfig.Builder.a(arg);
         case 1:
            return BrazeLogger.f(arg);
         case 2:
            return BrazeNotificationUtils.s(arg);
         case 3:
            return BrazeNotificationUtils.Z(arg);
         case 4:
            return BrazeNotificationUtils.Y(arg);
         case 5:
            return BrazeNotificationUtils.d(arg);
         case 6:
            return BrazePushReceiver.Companion.h(arg);
         case 7:
            return ContentCardAdapter.i(arg);
         case 8:
            return ContentCardAdapter.j(arg);
         case 9:
            return DefaultInAppMessageViewWrapper.r(arg);
         case 10:
            return DefaultInAppMessageViewWrapper.k(arg);
         case 11:
            return InAppMessageBase.a(arg);
         case 12:
            return InAppMessageBase.e(arg);
         case 13:
            return InAppMessageHtmlBaseView.e(arg);
         case 14:
            return InAppMessageImmersiveBaseView.d(arg);
         case 15:
            return new FetchState(arg, 0);
         case 16:
            return ((Month.Companion) null).a(arg);
         case 17:
            return PermissionUtils.f(arg);
         case 18:
            return PermissionUtils.b(arg);
         case 19:
            return ValidationUtils.b(arg);
         case 20:
            return ValidationUtils.c(arg);
         case 21:
            // Float division by 100: arg 250 gives 2.5F, which is boxed to a Float on return.
            return (float) arg / 100.0F;
         case 22:
            return com.braze.triggers.managers.c.a(arg);
         case 23:
            return com.braze.managers.n.a(arg);
         case 24:
            return com.braze.managers.n.b(arg);
         // Reached for op 25 and above and for any negative op.
         default:
            return com.braze.support.p.a(arg);
      }
   }
}
