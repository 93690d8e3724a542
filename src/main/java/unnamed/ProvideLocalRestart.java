/*
 * Holds the last arguments of a ProvideLocal or ProvideLocals call and replays that call when the
 * composer restarts it. Kind 3 treats a0 as an array of LocalBinding, and kind 4 as a single
 * LocalBinding. In both, a1 is the content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes ProvideLocal, ProvideLocals (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProvideLocalRestart implements Function2<Composer, Integer, Unit> {
    private final Object a0;
    private final Function2 a1;
    private final int a2;
    private final int kind;

    public ProvideLocalRestart(Object a0, Function2 a1, int a2, int kind) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            // OR-ing 1 forces the replayed call to recompose before updateChangedFlags adjusts the
            // flags. A mismatch between kind and a0's real type throws ClassCastException.
            case 3: ComposeLayoutHelperKt.ProvideLocals((LocalBinding[]) a0, a1, composer, RecomposeScopeImplKt.updateChangedFlags(a2 | 1)); break;
            case 4: ComposeLayoutHelperKt.ProvideLocal((LocalBinding) a0, a1, composer, RecomposeScopeImplKt.updateChangedFlags(a2 | 1)); break;
            // An unknown kind throws on the first recomposition.
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
