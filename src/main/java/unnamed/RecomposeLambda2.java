/*
 * A restartable composable call: given a Composer and a boxed changed value, it runs ShapedContent
 * again with the shape, event callback and modifier it captured.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class RecomposeLambda2 implements Function2 {
   public final int variant;
   public final RoundedCornerShape shape;
   public final Function1 onEvent;
   public final Modifier scope;

   public RecomposeLambda2(RoundedCornerShape shape, Function1 onEvent, Modifier scope, int changed, int variant) {
      this.variant = variant;
      this.shape = shape;
      this.onEvent = onEvent;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Both branches make the same call, so every variant renders the same way, and each passes
      // the changed mask that updateChangedFlags derives from 1.
      switch (this.variant) {
         case 0:
            ShapeComposables.ShapedContent(this.shape, this.onEvent, this.scope, composer, RecomposeFlags.updateChangedFlags(1));
            return unit;
         default:
            ShapeComposables.ShapedContent(this.shape, this.onEvent, this.scope, composer, RecomposeFlags.updateChangedFlags(1));
            return unit;
      }
   }
}
