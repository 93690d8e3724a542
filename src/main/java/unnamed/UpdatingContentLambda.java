/*
 * A restartable composable call that picks one of three PurchaseHistoryScreens composables by
 * variant: 0 runs DeleteTalkDialog, 1 runs ReportTalkDialog, and any other value runs
 * EmptyPurchaseHistory. Each receives the two captured callbacks, the Composer and a changed mask
 * built from the stored flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdatingContentLambda implements Function2 {
   public final int variant;
   public final Function0 first;
   public final Function0 second;
   public final int flags;

   public UpdatingContentLambda(Function0 first, Function0 second, int flag, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.flags = flag;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            Composer deleteComposer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Bit 0 is set on the stored flags before updateChangedFlags, so flags 6 become 7; the
            // incoming changedArg is only unboxed, which fails on null.
            int changedFlags0 = RecomposeFlags.updateChangedFlags(this.flags | 1);
            PurchaseHistoryScreens.DeleteTalkDialog(this.first, this.second, deleteComposer, changedFlags0);
            return Unit.INSTANCE;
         case 1:
            Composer reportComposer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changedFlags = RecomposeFlags.updateChangedFlags(this.flags | 1);
            PurchaseHistoryScreens.ReportTalkDialog(this.first, this.second, reportComposer, changedFlags);
            return Unit.INSTANCE;
         default:
            Composer emptyComposer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changedFlags1 = RecomposeFlags.updateChangedFlags(this.flags | 1);
            PurchaseHistoryScreens.EmptyPurchaseHistory(this.first, this.second, emptyComposer, changedFlags1);
            return Unit.INSTANCE;
      }
   }
}
