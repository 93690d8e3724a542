/*
 * Restart lambda for a TalkInputSection call. It holds that call's eleven arguments and its
 * changed flags, and Compose calls invoke with a composer to redraw the section, with the
 * arguments passed back in the order they were stored.
 */
package unnamed;

import com.ralromex.core.domain.authgate.model.AuthGate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes TalkInputSection (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TalkInputSectionRestart implements Function2<Composer, Integer, Unit> {
    private final TalkListState a0;
    private final TalkOverlay a1;
    private final int a2;
    private final int a3;
    private final boolean a4;
    private final boolean a5;
    private final float a6;
    private final AuthGate a7;
    private final Function1 a8;
    private final Function1 a9;
    private final String a10;
    private final int a11;

    public TalkInputSectionRestart(TalkListState a0, TalkOverlay a1, int a2, int a3, boolean a4, boolean a5, float a6, AuthGate a7, Function1 a8, Function1 a9, String a10, int a11) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.a7 = a7; this.a8 = a8; this.a9 = a9; this.a10 = a10; this.a11 = a11;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // a11 is the changed-flags word of the first call. OR-ing in 1 sets its lowest bit before
        // updateChangedFlags, and the Integer that invoke receives is not read.
        ComposeLayoutHelperKt.TalkInputSection(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, composer, RecomposeScopeImplKt.updateChangedFlags(a11 | 1));
        return Unit.INSTANCE;
    }
}
