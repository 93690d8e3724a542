/*
 * Re-invokes a composable with captured arguments: given the Composer, it calls
 * PlayerComposables2.VolumeToggleButton with the five stored values, then the composer and two
 * flag words.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarInvoker implements Function2 {

   /**
    * These fields exist only to be forwarded, in this order, to VolumeToggleButton.
    */
   public final boolean isEnabled;
   public final Function1 onValueChange;
   public final boolean singleLine;
   public final Modifier state;
   public final boolean focused;
   public final int flags;
   public final int changedFlags;

   public SearchBarInvoker(boolean isEnabled, Function1 onValueChange, boolean singleLine, Modifier state, boolean focused, int flags, int changedFlags) {
      this.isEnabled = isEnabled;
      this.onValueChange = onValueChange;
      this.singleLine = singleLine;
      this.state = state;
      this.focused = focused;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is forced on before the call, so stored flags of 6 enter interleaveBits as 7.
      int updatedFlags = ComposeUtils2.interleaveBits(this.flags | 1);
      // changedFlags is forwarded unchanged as the last argument.
      int changed = this.changedFlags;
      PlayerComposables2.VolumeToggleButton(this.isEnabled, this.onValueChange, this.singleLine, this.state, this.focused, composer, updatedFlags, changed);
      return Unit.INSTANCE;
   }
}
