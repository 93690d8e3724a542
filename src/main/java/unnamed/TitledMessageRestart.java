/*
 * Keeps every argument of one TitledMessage call and replays them on restart. The four texts, the
 * float, the flag, the click callback, the modifier and a8 go in unchanged, followed by the
 * composer and the two flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes TitledMessage (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TitledMessageRestart implements Function2<Composer, Integer, Unit> {
    private final String a0;
    private final String a1;
    private final String a2;
    private final String a3;
    private final float a4;
    private final boolean a5;
    private final Function0 a6;
    private final Modifier a7;
    // a9 and a10 are the two flag words that follow the composer. Only a9 gets bit 0 set to force
    // the rerun, and both go through updateChangedFlags.
    private final int a8;
    private final int a9;
    private final int a10;

    public TitledMessageRestart(String a0, String a1, String a2, String a3, float a4, boolean a5, Function0 a6, Modifier a7, int a8, int a9, int a10) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.a7 = a7; this.a8 = a8; this.a9 = a9; this.a10 = a10;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        ComposeLayoutHelperKt.TitledMessage(a0, a1, a2, a3, a4, a5, a6, a7, a8, composer, RecomposeScopeImplKt.updateChangedFlags(a9 | 1), RecomposeScopeImplKt.updateChangedFlags(a10));
        return Unit.INSTANCE;
    }
}
