/*
 * Holds the last modifier, size flag, description and changed flags of the short-drama original
 * label, so the composition can run it again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the short-drama original label with the arguments it last had. */
@SuppressWarnings("rawtypes")
public final class ShortDramaLabelRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final boolean large;
    private final String description;
    private final int changed;

    public ShortDramaLabelRestart(Modifier modifier, boolean large, String description, int changed) {
        this.modifier = modifier; this.large = large; this.description = description; this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // The label takes its arguments in a different order than this class keeps them; the
        // lowest changed bit marks the rerun as forced.
        ComposeLayoutHelperKt.ShortDramaOriginalLabel(RecomposeScopeImplKt.updateChangedFlags(changed | 1), composer, modifier, description, large);
        return Unit.INSTANCE;
    }
}
