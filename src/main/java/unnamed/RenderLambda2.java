/*
 * A deferred render call: it captures its host and all render arguments, then on invoke passes
 * them to host.Render together with the given Composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda2 implements Function2 {
   public final boolean checked;
   public final Modifier shape;
   public final long from;
   public final AnchorSpec anchor;
   public final float alpha;
   public final long to;
   public final CheckableRenderer host;

   public RenderLambda2(CheckableRenderer host, AnchorSpec anchor, boolean checked, Modifier shape, long from, long to, float alpha, int unused) {
      this.host = host;
      this.anchor = anchor;
      this.checked = checked;
      this.shape = shape;
      this.from = from;
      this.to = to;
      this.alpha = alpha;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int changedFlags = RecomposeFlags.updateChangedFlags(1572865);
      this.host.Render(this.anchor, this.checked, this.shape, this.from, this.to, this.alpha, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
