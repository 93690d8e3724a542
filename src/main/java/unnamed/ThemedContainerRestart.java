/*
 * Keeps one ThemedContainer call's arguments so Compose can run that call again through invoke.
 * Fields a0 to a14 are passed to ThemedContainer in order. a15 holds the caller's changed flags,
 * and kind chooses the branch in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes ThemedContainer (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ThemedContainerRestart implements Function2<Composer, Integer, Unit> {
    private final boolean a0;
    private final Function0 a1;
    private final Modifier a2;
    private final boolean a3;
    private final String a4;
    private final androidx.compose.ui.graphics.Shape a5;
    private final ToggleColors a6;
    private final androidx.compose.ui.graphics.Shape a7;
    private final float a8;
    private final float a9;
    private final androidx.compose.foundation.layout.PaddingValues a10;
    private final float a11;
    private final long a12;
    private final float a13;
    private final boolean a14;
    // The caller's changed flags. invoke sets bit 1 and passes the result through
    // updateChangedFlags before recomposing.
    private final int a15;
    private final int kind;

    public ThemedContainerRestart(boolean a0, Function0 a1, Modifier a2, boolean a3, String a4, androidx.compose.ui.graphics.Shape a5, ToggleColors a6, androidx.compose.ui.graphics.Shape a7, float a8, float a9, androidx.compose.foundation.layout.PaddingValues a10, float a11, long a12, float a13, boolean a14, int a15, int kind) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.a7 = a7; this.a8 = a8; this.a9 = a9; this.a10 = a10; this.a11 = a11; this.a12 = a12; this.a13 = a13; this.a14 = a14; this.a15 = a15; this.kind = kind;
    }

    // The Integer argument is ignored; the flags come from a15 instead.
    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            // Kinds 0 and 1 make the identical call with the same arguments.
            case 0: ComposeLayoutHelperKt.ThemedContainer(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, composer, RecomposeScopeImplKt.updateChangedFlags(a15 | 1)); break;
            case 1: ComposeLayoutHelperKt.ThemedContainer(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, composer, RecomposeScopeImplKt.updateChangedFlags(a15 | 1)); break;
            // Any kind other than 0 or 1 throws IllegalStateException.
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
