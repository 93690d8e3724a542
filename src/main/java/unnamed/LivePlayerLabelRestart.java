/*
 * Replays a LivePlayerLabel call from its captured modifier, flag, long, float and text when
 * Compose restarts that scope; invoke's Integer argument is unused.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes LivePlayerLabel (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LivePlayerLabelRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier a0;
    private final boolean a1;
    private final long a2;
    private final float a3;
    private final String a4;
    private final int a5;
    private final int a6;

    public LivePlayerLabelRestart(Modifier a0, boolean a1, long a2, float a3, String a4, int a5, int a6) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Or-ing 1 into the captured changed flags sets the force bit, so the label recomposes
        // rather than skipping; a6 passes through unchanged.
        ComposeLayoutHelperKt.LivePlayerLabel(a0, a1, a2, a3, a4, composer, RecomposeScopeImplKt.updateChangedFlags(a5 | 1), a6);
        return Unit.INSTANCE;
    }
}
