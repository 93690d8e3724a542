/*
 * Captures the arguments of one TvingComposables.showMenuItems call so that the composition can
 * run it again: invoke passes the stored list, selected index, callback and modifier back
 * unchanged, with the Composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of TvingComposables.showMenuItems; kind 1 is registered by the inspection-mode
 * branch and kind 0 by the normal end, both recompose the same call.
 */
public final class MenuItemsRestartLambda implements Function2<Composer, Integer, Unit> {
    public final List list;
    public final int selectedIndex;
    public final Function1 callback;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public MenuItemsRestartLambda(List list, int selectedIndex, Function1 callback, Modifier modifier, int changed, int kind) {
        this.list = list;
        this.selectedIndex = selectedIndex;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The saved changed flags have 1 ORed in and go through updateChangedFlags before the
        // rerun; the Integer passed to invoke is not read.
        TvingComposables.showMenuItems(this.list, this.selectedIndex, this.callback, this.modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
