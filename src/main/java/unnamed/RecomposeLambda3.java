/*
 * Restart lambda that calls ContentHelperExt.render again with the captured seed and modifier when
 * the composer reruns it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda3 implements Function2 {
   public final long seed;
   public final Modifier modifier;
   public final int changed;

   public RecomposeLambda3(long seed, Modifier modifier, int changed) {
      this.seed = seed;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ((Integer) p2).getClass();
      // Sets the low bit of the captured flags before interleaveBits derives the value passed to
      // render.
      int flags = ComposeUtils2.interleaveBits(this.changed | 1);
      ContentHelperExt.render(this.seed, this.modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
