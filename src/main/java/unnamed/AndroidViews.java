/*
 * Forwards to Compose's AndroidView, casting the raw factory and update functions to the typed
 * forms it takes. The composer and the change and default masks pass through unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Compose's AndroidView, called with the composer as the compiled layouts call it. */
public final class AndroidViews {
    private AndroidViews() {
    }

    /**
     * The casts are unchecked, so a wrongly typed function fails only when AndroidView calls it.
     */
    @SuppressWarnings("unchecked")
    public static void androidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView((Function1<? super Context, ? extends View>) factory, modifier,
                (Function1<? super View, Unit>) update, composer, changed, defaults);
    }
}
