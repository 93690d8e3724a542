/*
 * Captures one checkIndicator call's arguments so that Compose can rerun it when its recompose
 * scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeWidgetsKt.checkIndicator: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class ScopeUpdateLambda implements Function2<Composer, Integer, Unit> {
    public final boolean checked;
    public final Modifier modifier;
    /**
     * The caller's changed bits from the first composition, reused on every rerun.
     */
    public final int changed;
    public final int kind;

    public ScopeUpdateLambda(boolean checked, Modifier modifier, int changed, int kind) {
        this.checked = checked;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Or-ing in 1 sets the force bit, updateChangedFlags recomputes the stored changed bits
        // for the rerun, and the arguments follow checkIndicator's own order.
        ComposeWidgetsKt.checkIndicator(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.checked);
        return Unit.INSTANCE;
    }
}
