/*
 * Captures the arguments of a ComposeWidgets.IconBadgeRow call and, when invoked with a Composer
 * (the second argument is ignored), calls IconBadgeRow again with the same values and returns
 * Unit.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda6 implements Function2 {
   public final boolean showBadge;
   public final boolean enabled;
   public final boolean isHighlighted;
   public final Function0 onClick;
   public final Modifier modifier;
   public final int changed;

   public ActionLambda6(boolean showBadge, boolean enabled, boolean isHighlighted, Function0 onClick, Modifier modifier, int changed) {
      this.showBadge = showBadge;
      this.enabled = enabled;
      this.isHighlighted = isHighlighted;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The stored changed value gets its lowest bit set before ComposeUtils2.changedFlags. For
      // example, a changed of 4 becomes 5, and an odd value passes through as it is.
      int changedFlags = ComposeUtils2.changedFlags(this.changed | 1);
      ComposeWidgets.IconBadgeRow(this.showBadge, this.enabled, this.isHighlighted, this.onClick, this.modifier, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
