/*
 * Re-renders a composable with three captured booleans when Compose invokes it as a restart
 * lambda.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedContentLambda implements Function2 {
   public final boolean showIcon;

   public final boolean showLabel;

   public final boolean isSelected;

   public final int changedBits;

   public ParameterizedContentLambda(int changedBits, boolean showIcon, boolean showLabel, boolean isSelected) {
      super();
      this.showIcon = showIcon;
      this.showLabel = showLabel;
      this.isSelected = isSelected;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The changed argument passed in is unboxed but not used; the flags come from the captured
      // changedBits with bit 1 forced on, passed through updateChangedFlags.
      int flags = ComposeUtils2.updateChangedFlags(this.changedBits | 1);
      CoroutineLauncher.render(this.showIcon, this.showLabel, this.isSelected, composer, flags);
      return Unit.INSTANCE;
   }
}
