/*
 * Holds the last arguments of ActionMessage and replays them when Compose invokes this object with
 * a Composer to recompose that call; the Integer argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes ActionMessage (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActionMessageRestart implements Function2<Composer, Integer, Unit> {
    private final String a0;
    private final String a1;
    private final String a2;
    private final boolean a3;
    private final Function0 a4;
    private final Modifier a5;
    // Changed-flags mask from the earlier call; bit 0 is ORed in before updateChangedFlags on each
    // replay.
    private final int a6;
    private final int kind;

    public ActionMessageRestart(String a0, String a1, String a2, boolean a3, Function0 a4, Modifier a5, int a6, int kind) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            case 0: ComposeLayoutHelperKt.ActionMessage(a0, a1, a2, a3, a4, a5, composer, RecomposeScopeImplKt.updateChangedFlags(a6 | 1)); break;
            // Only kind 0 is mapped, so any other kind fails at recomposition rather than at
            // construction.
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
