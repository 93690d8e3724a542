/*
 * Holds the last arguments of a ProgressBar call and replays that call when the composer invokes
 * it. Kind picks the target, and only kind 1 exists.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes ProgressBar (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProgressBarRestart implements Function2<Composer, Integer, Unit> {
    private final long a0;
    private final long a1;
    private final Modifier a2;
    private final int a3;
    private final int kind;

    public ProgressBarRestart(long a0, long a1, Modifier a2, int a3, int kind) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            // OR-ing 1 sets the lowest changed flag, the bit Compose uses to force the replayed
            // call to recompose. updateChangedFlags then adjusts the flags for the restart.
            case 1: ListUtils.ProgressBar(a0, a1, a2, composer, RecomposeScopeImplKt.updateChangedFlags(a3 | 1)); break;
            // Any other kind fails on the first recomposition rather than drawing nothing.
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
