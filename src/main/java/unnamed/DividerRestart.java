/*
 * Restart lambda for a divider: Compose calls invoke to recompose, and it calls DividerLine again
 * with the saved flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes DividerLine (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DividerRestart implements Function2<Composer, Integer, Unit> {
    private final int a0;
    private final int kind;

    public DividerRestart(int a0, int kind) {
        this.a0 = a0; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            // ORing 1 sets the force bit, and updateChangedFlags adapts the saved flags for this
            // new call.
            case 4: ComposeLayoutHelperKt.DividerLine(RecomposeScopeImplKt.updateChangedFlags(a0 | 1), composer); break;
            // Only kind 4 has a body, so any other kind fails here.
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
