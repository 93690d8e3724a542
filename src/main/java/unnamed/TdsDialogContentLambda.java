/*
 * Recomposition callback that calls TdsDialog again with the captured data, action, config and
 * defaults. Both variant branches make the same call.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import com.ralromex.core.ui.dialog.model.TdsDialogData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TdsDialogContentLambda implements Function2 {
   public final int variant;
   public final TdsDialogData data;
   public final Function0 action;
   public final PlayerConfig config;
   public final int changed;
   public final int defaults;

   public TdsDialogContentLambda(TdsDialogData data, Function0 action, PlayerConfig config, int changed, int defaults, int variant) {
      this.variant = variant;
      this.data = data;
      this.action = action;
      this.config = config;
      this.changed = changed;
      this.defaults = defaults;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is set on the captured flags before updateChangedFlags. For example, changed 6
      // becomes 7, and changed 7 stays 7.
      int updatedChanged = ComposeUtils2.updateChangedFlags(this.changed | 1);
      switch (this.variant) {
         case 0:
            TdsDialogComponents.TdsDialog(this.data, this.action, this.config, composer, updatedChanged, this.defaults);
            return Unit.INSTANCE;
         default:
            TdsDialogComponents.TdsDialog(this.data, this.action, this.config, composer, updatedChanged, this.defaults);
            return Unit.INSTANCE;
      }
   }
}
