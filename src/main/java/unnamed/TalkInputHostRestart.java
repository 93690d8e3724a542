/*
 * Restart lambda for a TalkInputHost call. It keeps the layout, flag, text, auth gate and three
 * callbacks that call received, plus its changed flags, and each invoke draws TalkInputHost again
 * with them.
 */
package unnamed;

import com.ralromex.core.domain.authgate.model.AuthGate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes TalkInputHost (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TalkInputHostRestart implements Function2<Composer, Integer, Unit> {
    private final TalkInputLayout a0;
    private final boolean a1;
    private final String a2;
    private final AuthGate a3;
    private final Function1 a4;
    private final Function1 a5;
    private final Function1 a6;
    private final int a7;

    public TalkInputHostRestart(TalkInputLayout a0, boolean a1, String a2, AuthGate a3, Function1 a4, Function1 a5, Function1 a6, int a7) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.a7 = a7;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Only the composer passed in is used. The stored flags a7 get their lowest bit set before
        // updateChangedFlags, so the redraw runs as a forced recomposition.
        ComposeLayoutHelperKt.TalkInputHost(a0, a1, a2, a3, a4, a5, a6, composer, RecomposeScopeImplKt.updateChangedFlags(a7 | 1));
        return Unit.INSTANCE;
    }
}
