/*
 * Holds the arguments of one earlier LoadingPlaceholder call so that the Compose runtime can run
 * it again through invoke. The runtime supplies only a composer and an integer, and invoke does
 * not read the integer. Every other argument comes from the final fields set once in the
 * constructor.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of LoadingDotsComposables.LoadingPlaceholder: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class SharedRestartLambda implements Function2<Composer, Integer, Unit> {
    /**
     * These bits are passed on with bit 1 added, so a restart always carries the force bit,
     * whatever the caller sent.
     */
    public final int changed;
    public final int kind;
    public final Modifier modifier;
    public final boolean noTopPadding;
    public final boolean rounded;

    public SharedRestartLambda(int changed, int kind, Modifier modifier, boolean noTopPadding, boolean rounded) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
        this.noTopPadding = noTopPadding;
        this.rounded = rounded;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // updateChangedFlags rewrites the combined bits before LoadingPlaceholder sees them. The
        // kind field is never passed on.
        LoadingDotsComposables.LoadingPlaceholder(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.noTopPadding, this.rounded);
        return Unit.INSTANCE;
    }
}
