/*
 * Keeps the selected flag, modifier and change bits of one selection icon call. When Compose
 * restarts that scope, it can run the call again without its caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the download selection icon (kind 0) with the arguments it last had. */
@SuppressWarnings("rawtypes")
public final class SelectionRestartBlock implements Function2<Composer, Integer, Unit> {
    private final boolean selected;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public SelectionRestartBlock(boolean selected, Modifier modifier, int changed, int kind) {
        this.selected = selected; this.modifier = modifier; this.changed = changed; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // changed | 1 sets the low bit, which marks the restarted call as forced before
        // updateChangedFlags adjusts the rest.
        ActivityUtils.DownloadSelectionIcon(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, selected);
        return Unit.INSTANCE;
    }
}
