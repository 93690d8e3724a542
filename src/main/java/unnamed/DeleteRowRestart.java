/*
 * Rebuilds a recomposition of ListUtils.DeleteRow from the modifier, click action and flags
 * captured when it was built. Each invoke calls the row again with those same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes ListUtils' delete row with the arguments it last had. */
@SuppressWarnings("rawtypes")
public final class DeleteRowRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final Function0 onClick;
    private final int changed;

    public DeleteRowRestart(Modifier modifier, Function0 onClick, int changed) {
        this.modifier = modifier; this.onClick = onClick; this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // The Integer argument is ignored and the stored flags are reused. changed | 1 sets the
        // lowest flag bit, so the restarted call runs instead of being skipped.
        ListUtils.DeleteRow(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, onClick);
        return Unit.INSTANCE;
    }
}
