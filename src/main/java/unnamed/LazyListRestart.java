/*
 * A composer callback that calls ListUtils.LazyListLayout again with the arguments it stored. It
 * takes thirteen call arguments and three ints, and passes them back in the same order on each
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes LazyListLayout (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyListRestart implements Function2<Composer, Integer, Unit> {
    // The fields mirror the constructor's parameters in order. The last three ints follow the
    // composer in the call.
    private final Modifier a0;
    private final ListState a1;
    private final PaddingSpec a2;
    private final boolean a3;
    private final boolean a4;
    private final FlingSpec a5;
    private final boolean a6;
    private final OverscrollSpec a7;
    private final HorizontalAlign a8;
    private final VerticalArrangement a9;
    private final VerticalAlign a10;
    private final HorizontalArrangement a11;
    private final Function1 a12;
    private final int a13;
    private final int a14;
    private final int a15;

    // Stores each argument as given, with no checks or transformation.
    public LazyListRestart(Modifier a0, ListState a1, PaddingSpec a2, boolean a3, boolean a4, FlingSpec a5, boolean a6, OverscrollSpec a7, HorizontalAlign a8, VerticalArrangement a9, VerticalAlign a10, HorizontalArrangement a11, Function1 a12, int a13, int a14, int a15) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.a5 = a5; this.a6 = a6; this.a7 = a7; this.a8 = a8; this.a9 = a9; this.a10 = a10; this.a11 = a11; this.a12 = a12; this.a13 = a13; this.a14 = a14; this.a15 = a15;
    }

    // The Integer argument from the composer is ignored. Each run passes the stored values, not
    // the values at its own call time.
    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // a13 | 1 sets the low changed bit, which Compose treats as a forced call, so the
        // restarted group recomposes instead of skipping. a14 also goes through
        // updateChangedFlags, while a15 is passed unchanged.
        ListUtils.LazyListLayout(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, composer, RecomposeScopeImplKt.updateChangedFlags(a13 | 1), RecomposeScopeImplKt.updateChangedFlags(a14), a15);
        return Unit.INSTANCE;
    }
}
