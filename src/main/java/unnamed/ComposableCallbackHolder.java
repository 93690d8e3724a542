/*
 * Holds a content item, five callbacks, a modifier and a color, so it can later serve as a Compose
 * content function taking a Composer and an Integer. invoke casts the first argument to Composer
 * and passes every stored value unchanged to VoteScreen. Because the fields are final, every call
 * renders with the same arguments and only the Composer differs.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableCallbackHolder implements Function2 {

   public final ContentItem item;
   public final Function1 onSelect;
   public final Function1 onToggle;
   public final Function0 onDismiss;
   public final Function0 onConfirm;
   public final Function0 onClose;
   public final Modifier modifier;
   public final long color;


   public ComposableCallbackHolder(ContentItem item, Function1 onSelect, Function1 onToggle, Function0 onDismiss, Function0 onConfirm, Function0 onClose, Modifier modifier, long color, int flags) {
      this.item = item;
      this.onSelect = onSelect;
      this.onToggle = onToggle;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onClose = onClose;
      this.modifier = modifier;
      this.color = color;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      ((Integer) o1).getClass();
      // The incoming Integer is only null-checked on the line above; VoteScreen gets
      // ComposeUtils2.S(1) as its flags whatever the caller passed.
      int changed = ComposeUtils2.S(1);
      VoteScreenKt.VoteScreen(item, onSelect, onToggle, onDismiss, onConfirm, onClose, modifier, color, composer, changed);
      return Unit.INSTANCE;
   }
}
