/*
 * Captures the arguments of one TvingComposables.showMenuTabRow call so that the composition can
 * rerun it; invoke hands the stored list, selected index and callback back, together with the
 * Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of TvingComposables.showMenuTabRow: recomposes it with the same menu list, selection and callback. */
public final class MenuRowLambda implements Function2<Composer, Integer, Unit> {
    public final List list;
    public final int selectedIndex;
    public final Function1 callback;
    public final int changed;
    public final int kind;

    public MenuRowLambda(List list, int selectedIndex, Function1 callback, int changed, int kind) {
        this.list = list;
        this.selectedIndex = selectedIndex;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The stored changed flags get 1 ORed in and pass through updateChangedFlags before the
        // call; invoke's Integer argument goes unused.
        TvingComposables.showMenuTabRow(this.list, this.selectedIndex, this.callback, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
