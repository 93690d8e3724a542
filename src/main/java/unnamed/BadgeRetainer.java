/*
 * Wraps a status-icon render as a two-argument composable lambda: the runtime passes a Composer
 * and an Integer change mask, and every branch of the kind switch makes the same
 * MatchScheduleUi.renderStatusIcon call with the stored owner and modifier.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BadgeRetainer implements Function2 {
   public final int kind;
   public final BadgeType owner;
   public final Modifier modifier;

   /**
    * The changed argument is accepted but not kept; invoke always passes ComposeDimens.S(1) in its
    * place.
    */
   public BadgeRetainer(BadgeType owner, Modifier modifier, int changed, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int kind = this.kind;
      Modifier modifier = this.modifier;
      BadgeType owner = this.owner;
      Composer composer = (Composer) o;
      ((Integer) o1).getClass();
      switch (kind) {
         case 0:
            MatchScheduleUi.renderStatusIcon(owner, modifier, composer, ComposeDimens.S(1));
            return Unit.INSTANCE;
         default:
            MatchScheduleUi.renderStatusIcon(owner, modifier, composer, ComposeDimens.S(1));
            return Unit.INSTANCE;
      }
   }
}
