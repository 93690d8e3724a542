/*
 * Pairs a one-argument action callback with a composable lambda, holding both in public final
 * fields set once by the constructor.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

public class ActionBinding {

   public final Function1 onAction;
   public final ComposableLambda state;


   public ActionBinding(Function1 onAction, ComposableLambda state) {
      this.onAction = onAction;
      this.state = state;
   }
}
