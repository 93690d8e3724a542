package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to qxg.j with captured arguments; the first invoke argument is used as the Composer,
 * and the second is ignored.
 */
public final class ModifierLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long longValue;
    public final float floatValue;
    public final int changed;

    public ModifierLambda(androidx.compose.ui.Modifier modifier, long longValue, float floatValue, int changed) {
        this.modifier = modifier;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 into changed always sets bit 0 before it passes through c47.S, whatever the
        // captured value was.
        CommonViews.divider(this.floatValue, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.longValue, (Composer) obj, this.modifier);
        return Unit.INSTANCE;
    }
}
