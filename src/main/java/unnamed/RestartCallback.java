package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of the live tab's one-callback composables: kind 2 recomposes
 * TvingComposables.showErrorMessage, kind 3 showHeader, with the caller's changed bits and the
 * force bit.
 */
public final class RestartCallback implements Function2<Composer, Integer, Unit> {
    public final Function1 callback;
    public final int changed;
    public final int kind;

    public RestartCallback(Function1 callback, int changed, int kind) {
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 2) {
            TvingComposables.showErrorMessage(this.callback, composer, flags);
        } else {
            TvingComposables.showHeader(this.callback, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
