/*
 * Restart lambda for the AnimatedProgressBar composable. It keeps every argument of one call and,
 * when Compose reruns the scope, calls AnimatedProgressBar again with the same values, the
 * composer it is handed and recomputed change flags. It returns Unit, as Function2 requires.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker3 implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final ToggleState toggle;
    public final boolean checked;
    public final boolean enabled;
    public final long color;
    public final float progress;
    public final ComposableLambda content;
    public final int flags;

    public ComposableInvoker3(Function0 function0, Modifier modifier, ToggleState toggleState, boolean z, boolean z2, long j, float f, ComposableLambda composableLambda, int i) {
        this.onClick = function0;
        this.modifier = modifier;
        this.toggle = toggleState;
        this.checked = z;
        this.enabled = z2;
        this.color = j;
        this.progress = f;
        this.content = composableLambda;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the Composer; the second must be a non-null Integer, because
        // getClass() throws NullPointerException on null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the low bit turns on the force bit, which composables in this codebase pass as
        // the second argument of shouldExecute, so the rerun executes the body instead of skipping
        // it.
        int changed = ComposeDimens.updateChangedFlags(this.flags | 1);
        ComposeDialog.AnimatedProgressBar(this.onClick, this.modifier, this.toggle, this.checked, this.enabled, this.color, this.progress, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
