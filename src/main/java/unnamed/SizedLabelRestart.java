/*
 * Stores one label call's arguments so that call can be repeated when its scope recomposes. invoke
 * passes the same modifier, size flag, size, description and defaults back. Kind 0 picks the first
 * of the two ComposeLayoutHelperKt labels, and any other value picks the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the TVING Only (kind 0) or Original (kind 1) label with the arguments it last had. */
public final class SizedLabelRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final boolean large;
    private final LabelSize size;
    private final String description;
    private final int changed;
    private final int defaults;
    private final int kind;

    public SizedLabelRestart(Modifier modifier, boolean large, LabelSize size, String description, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.large = large;
        this.size = size;
        this.description = description;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // The low bit asks the label to recompose rather than skip. The remaining bits are the
        // original call's change flags, adjusted by updateChangedFlags for this later call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 0) {
            ComposeLayoutHelperKt.TvingOnlyLabel(modifier, large, size, description, composer, flags, defaults);
        } else {
            ComposeLayoutHelperKt.OriginalLabel(modifier, large, size, description, composer, flags, defaults);
        }
        // Composable lambdas return Unit, so the result carries nothing.
        return Unit.INSTANCE;
    }
}
