/*
 * Keeps the arguments of one watch-history header call, so the composition can call
 * ActivityUtils.WatchHistoryHeader again with the same values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes the watch-history header (kind 0) with the arguments it last had. */
public final class HistoryHeaderRestartBlock implements Function2<Composer, Integer, Unit> {
    /**
     * The caller's change flags. Each replay sets the lowest bit and passes them through
     * updateChangedFlags.
     */
    private final int changed;
    private final int kind;
    private final HistoryWatchUiState history;
    private final HeaderStyle style;
    private final Function1 onEditChange;
    private final boolean isEditing;

    public HistoryHeaderRestartBlock(int changed, int kind, HistoryWatchUiState history, HeaderStyle style, Function1 onEditChange, boolean isEditing) {
        this.changed = changed; this.kind = kind; this.history = history; this.style = style; this.onEditChange = onEditChange;
        this.isEditing = isEditing;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Arguments go in the header's own order (history, isEditing, style, onEditChange), which
        // differs from the constructor's order. The Integer parameter is ignored.
        ActivityUtils.WatchHistoryHeader(history, isEditing, style, onEditChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
