/*
 * A restart lambda for the playlist header: Compose calls it with a composer, and it runs the
 * header again with the stored selection and change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the playlist header (kind 0) with the selection it last had. */
public final class PlaylistRestartBlock implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final int kind;
    private final boolean selected;

    public PlaylistRestartBlock(int changed, int kind, boolean selected) {
        this.changed = changed; this.kind = kind; this.selected = selected;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // ORs in the lowest bit, which Compose's restart lambdas set to force the group to
        // recompose.
        ActivityUtils.PlaylistHeader(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, selected);
        return Unit.INSTANCE;
    }
}
