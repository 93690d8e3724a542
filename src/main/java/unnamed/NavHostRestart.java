/*
 * Keeps every argument of one NavHost call. When Compose invokes it to restart that scope, it
 * calls ListUtils.NavHost again with the same arguments and the new composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes NavHost (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavHostRestart implements Function2<Composer, Integer, Unit> {
    private final EventNavigator a0;
    private final Function1 a1;
    private final ScreenTracker a2;
    private final ContentHost a3;
    private final RouteTracker a4;
    private final DetailOptions a5;
    private final Function1 a6;
    private final Function1 a7;
    private final Function1 a8;
    private final Modifier a9;
    // The change flags from the original call, reused on every restart.
    private final int a10;

    public NavHostRestart(EventNavigator a0, Function1 a1, ScreenTracker a2, ContentHost a3, RouteTracker a4, DetailOptions a5, Function1 a6, Function1 a7, Function1 a8, Modifier a9, int a10) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.a7 = a7; this.a8 = a8; this.a9 = a9; this.a10 = a10;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // OR-ing in 1 marks the call as forced, so NavHost recomposes even though its arguments
        // are unchanged; updateChangedFlags then adjusts the remaining bits for a restart.
        ListUtils.NavHost(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, composer, RecomposeScopeImplKt.updateChangedFlags(a10 | 1));
        return Unit.INSTANCE;
    }
}
