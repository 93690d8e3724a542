/*
 * Maps integer cases to static Braze SDK calls and returns the called method's result. Two cases
 * instead read a static field and return null.
 */
package unnamed;

import com.braze.Braze;
import com.braze.models.Banner;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

/**
 * Library code that R8 merged into ProviderLambda3 (the Braze SDK's log-message lambdas, Compose
 * text's parallel-layout executor initialisation), moved here verbatim; kept out of the build.
 */
final class ProviderLambda3LibraryCopy {
   public final Object invoke() {
      switch (0) {
         // Cases 0 to 17 and 23 to 28 each return the result of one static method that takes no
         // arguments.
         case 0:
            return BackgroundInAppMessagePreparer.m();
         case 1:
            return BackgroundInAppMessagePreparer.c();
         case 7:
            return Banner.c();
         case 8:
            return BannerJavascriptInterface.g();
         case 9:
            return BannerJavascriptInterface.f();
         case 10:
            return BannerJavascriptInterface.d();
         case 12:
            return BannersDataStoreProvider$Companion.g();
         case 13:
            return BannersDataStoreProvider$Companion.i();
         case 14:
            return BannersDataStoreProvider$Companion.f();
         case 15:
            return BannersDataStoreProvider$Companion.c();
         case 16:
            return BannersDataStoreProvider$Companion.e();
         case 17:
            return BaseBrazeActionStep$Companion$runOnUser$1.a();
         case 23:
            return Braze.p0();
         case 24:
            return Braze.q2();
         case 25:
            return Braze.J2();
         case 26:
            return Braze.a1();
         case 27:
            return Braze.I2();
         case 28:
            return Braze.E2();
         // Java matches switch labels by value, not by position, so cases 18 and 19 still run
         // their own code. Unlisted values (negative, 2 to 6, 11, 20 to 22, or above 28) return
         // Braze.R0().
         default:
            return Braze.R0();
         case 18:
            // Reading the field may run ParallelExecutorUtils' static initialisation on first
            // access; the value itself is discarded.
            ParallelExecutor executor = ParallelExecutorUtils.executor;
            return null;
         case 19:
            // The same holds for ComposeLayoutHelper.instance.
            LayoutHelperState state = ComposeLayoutHelper.instance;
            return null;
      }
   }
}
