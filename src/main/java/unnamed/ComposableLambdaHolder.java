/*
 * Captures a modifier, four Function2 slots, a slot position, two colors, an insets modifier and a
 * content lambda, then replays them as a single ScopeFactory.g call whenever it is invoked as a
 * Composer and Integer function. All fields are final, so repeated invocations pass identical
 * arguments and only the Composer changes.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder implements Function2 {

   public final Modifier modifier;
   public final Function2 firstSlot;
   public final Function2 secondSlot;
   public final Function2 thirdSlot;
   public final Function2 fourthSlot;
   public final int slotPosition;
   public final long containerColor;
   public final long contentColor;
   public final Modifier insets;
   public final ComposableLambda content;


   public ComposableLambdaHolder(Modifier modifier, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, int slotPosition, long containerColor, long contentColor, Modifier insets, ComposableLambda content, int flags) {
      this.modifier = modifier;
      this.firstSlot = firstSlot;
      this.secondSlot = secondSlot;
      this.thirdSlot = thirdSlot;
      this.fourthSlot = fourthSlot;
      this.slotPosition = slotPosition;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.insets = insets;
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      ((Integer) o1).getClass();
      // The caller's Integer is only null-checked; the flags handed to ScopeFactory.g are always
      // ComposeUtils2.S(805306369), regardless of the value the caller supplied.
      int changed = ComposeUtils2.S(805306369);
      ScopeFactory.g(modifier, firstSlot, secondSlot, thirdSlot, fourthSlot, slotPosition, containerColor, contentColor, insets, content, composer, changed);
      return Unit.INSTANCE;
   }
}
