/*
 * Implements the Kotlin Function0 interface by mapping an integer kind, fixed at construction, to
 * one of thirty zero-argument static calls on in-app message classes. invoke runs the call chosen
 * by that kind and returns its result as the function's value. The instance keeps no state beyond
 * kind, so repeated invocations always run the same call.
 */
package unnamed;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.ui.inappmessage.InAppMessageManagerBase;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.braze.ui.inappmessage.views.InAppMessageSlideupView;

import kotlin.jvm.functions.Function0;

public final class BrazeDispatchFunction2 implements Function0 {
   /**
    * Set once in the constructor and never changed. Values 0 through 28 each pick a specific call,
    * and any other value, negative ones included, falls through to the default branch.
    */
   public final int kind;

   public BrazeDispatchFunction2(int kind) {
      this.kind = kind;
   }

   /**
    * Each branch is a static call with no arguments, so nothing from this instance other than kind
    * affects which result comes back.
    */
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return InAppMessageHtmlBase.m();
         case 1:
            return InAppMessageHtmlBase.q();
         case 2:
            return InAppMessageHtmlBaseView.b();
         case 3:
            return InAppMessageHtmlBaseView.h();
         case 4:
            return InAppMessageHtmlBaseView.a();
         case 5:
            return InAppMessageHtmlBaseView.g();
         case 6:
            return InAppMessageHtmlBaseView.d();
         case 7:
            return InAppMessageHtmlBaseView.c();
         case 8:
            return InAppMessageHtmlBaseView$messageWebView$6.b();
         case 9:
            return InAppMessageHtmlBaseView$messageWebView$6.d();
         case 10:
            return InAppMessageImageView.a();
         case 11:
            return InAppMessageImageView.b();
         case 12:
            return InAppMessageImmersiveBase.o();
         case 13:
            return InAppMessageImmersiveBase.n();
         case 14:
            return InAppMessageImmersiveBase.p();
         case 15:
            return InAppMessageImmersiveBase.m();
         case 16:
            return InAppMessageImmersiveBaseView.g();
         case 17:
            return InAppMessageImmersiveBaseView.h();
         case 18:
            return InAppMessageManagerBase.g();
         case 19:
            return InAppMessageManagerBase.f();
         case 20:
            return InAppMessageManagerBase.c();
         case 21:
            return InAppMessageManagerBase.b();
         case 22:
            return InAppMessageManagerBase.h();
         case 23:
            return InAppMessageManagerBase.d();
         case 24:
            return InAppMessageModalView.j();
         case 25:
            return InAppMessageSlideup.n();
         case 26:
            return InAppMessageSlideup.m();
         case 27:
            return InAppMessageSlideupView.d();
         case 28:
            return InAppMessageViewUtils.b();
         // Example: kind 29, 100 and -1 all reach this branch and call InAppMessageViewUtils.c().
         default:
            return InAppMessageViewUtils.c();
      }
   }
}
