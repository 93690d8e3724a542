/*
 * Restart lambda that Compose keeps for a TalkInputContent call. The constructor stores that
 * call's nine arguments and its changed flags, and each invoke draws TalkInputContent again with
 * them on the composer it is given.
 */
package unnamed;

import com.ralromex.core.domain.authgate.model.AuthGate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes TalkInputContent (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TalkInputContentRestart implements Function2<Composer, Integer, Unit> {
    private final TalkListState a0;
    private final TalkOverlay a1;
    private final boolean a2;
    private final int a3;
    private final boolean a4;
    private final float a5;
    private final AuthGate a6;
    private final Function1 a7;
    private final Function1 a8;
    private final int a9;

    public TalkInputContentRestart(TalkListState a0, TalkOverlay a1, boolean a2, int a3, boolean a4, float a5, AuthGate a6, Function1 a7, Function1 a8, int a9) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.a7 = a7; this.a8 = a8; this.a9 = a9;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // The Integer argument is ignored. The stored flags a9 get their lowest bit set with | 1
        // before updateChangedFlags adjusts them, so the replay runs as a forced recomposition.
        ComposeLayoutHelperKt.TalkInputContent(a0, a1, a2, a3, a4, a5, a6, a7, a8, composer, RecomposeScopeImplKt.updateChangedFlags(a9 | 1));
        return Unit.INSTANCE;
    }
}
