/*
 * Replays a LiveOnAirLabel call from the arguments it captured when Compose restarts that scope;
 * the Integer passed to invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes LiveOnAirLabel (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LiveOnAirLabelRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier a0;
    private final LabelSize a1;
    private final float a2;
    private final Function0 a3;
    private final String a4;
    private final int a5;
    private final int a6;

    public LiveOnAirLabelRestart(Modifier a0, LabelSize a1, float a2, Function0 a3, String a4, int a5, int a6) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Or-ing 1 into the stored changed flags sets the force bit, so the label recomposes
        // instead of skipping; a6 goes through as captured.
        ComposeLayoutHelperKt.LiveOnAirLabel(a0, a1, a2, a3, a4, composer, RecomposeScopeImplKt.updateChangedFlags(a5 | 1), a6);
        return Unit.INSTANCE;
    }
}
