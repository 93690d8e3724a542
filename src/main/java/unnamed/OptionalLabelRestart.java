/*
 * Stores one label call's modifier, description and bit masks, and on restart re-invokes the label
 * composable chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the Free (0), Age 19 (1) or Quick (2) label with the modifier, description and defaults it last had. */
public final class OptionalLabelRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final String description;
    private final int changed;
    private final int defaults;
    private final int kind;

    public OptionalLabelRestart(Modifier modifier, String description, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.description = description;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // The flags are computed once, before dispatch, so all three labels receive the same
        // converted bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 0:
                // The label functions take flags, defaults and composer first, then modifier and
                // description, which differs from the constructor's order.
                ComposeLayoutHelperKt.FreeLabel(flags, defaults, composer, modifier, description);
                break;
            case 1:
                ComposeLayoutHelperKt.Age19Label(flags, defaults, composer, modifier, description);
                break;
            case 2:
                ComposeLayoutHelperKt.QuickLabel(flags, defaults, composer, modifier, description);
                break;
            default:
                // Any kind other than 0 to 2 throws here; for example, kind 3 gives "unknown label
                // 3".
                throw new IllegalStateException("unknown label " + kind);
        }
        return Unit.INSTANCE;
    }
}
