/*
 * Holds the arguments of one LoadingIndicator call so that Compose can replay it when the
 * indicator's recompose scope is invalidated. invoke passes the same arguments back with the
 * composer that Compose supplies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of LoadingDotsComposables.LoadingIndicator: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class IndicatorRestartLambda implements Function2<Composer, Integer, Unit> {
    public final TvingSkeletonScopeImpl scope;
    public final boolean noTopPadding;
    /**
     * The changed bits of the original call, reused on every restart in place of the Integer that
     * invoke receives.
     */
    public final int changed;
    public final int kind;

    public IndicatorRestartLambda(TvingSkeletonScopeImpl scope, boolean noTopPadding, int changed, int kind) {
        this.scope = scope;
        this.noTopPadding = noTopPadding;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // OR-ing 1 sets the force bit so the replayed call runs its body instead of skipping, and
        // updateChangedFlags adapts the stored bits for the restart.
        LoadingDotsComposables.LoadingIndicator(this.scope, this.noTopPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
