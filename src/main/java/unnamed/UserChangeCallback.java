/*
 * Passes the stored BrazeUserChangeEvent to one of three static Braze methods, chosen by variant,
 * and returns the result. Variant 0 uses BrazeInAppMessageManager.H, 1 uses j.a, and any other
 * value uses j.b.
 */
package unnamed;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class UserChangeCallback implements Function0 {
   public final int variant;
   public final BrazeUserChangeEvent event;

   public UserChangeCallback(BrazeUserChangeEvent event, int variant) {
      this.variant = variant;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      // Any variant other than 0 or 1, including negatives, reaches the default branch.
      switch (this.variant) {
          case 0:
              return BrazeInAppMessageManager.H(this.event);
          case 1:
              return com.braze.managers.j.a(this.event);
          default:
              return com.braze.managers.j.b(this.event);
      }
   }
}
