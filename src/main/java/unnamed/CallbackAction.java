/*
 * Modifier node that forwards each draw scope to callback; callback must be set before invoke
 * runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackAction extends androidx.compose.ui.Modifier.Node implements EffectCallback {

    public Function1 callback;

    @Override
    public final void invoke(DelegatingDrawScope drawScope) {
      this.callback.invoke(drawScope);
   }
}
