/*
 * Restarts LoadingIndicator.LoadingDots when Compose recomposes its scope, reusing the scope,
 * dimensions, colour and line count captured when the block was made.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of LoadingIndicator.LoadingDots: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class ColorRowUpdate implements Function2<Composer, Integer, Unit> {
    public final TvingSkeletonScopeImpl scope;
    public final ShortcutItemDimens dimens;
    public final long color;
    public final int lineCount;
    /**
     * The changed bits of the original call. invoke ORs in 1, the force bit, so the restarted call
     * is not skipped, then passes the result through updateChangedFlags.
     */
    public final int changed;

    public ColorRowUpdate(TvingSkeletonScopeImpl scope, ShortcutItemDimens dimens, long color, int lineCount, int changed) {
        this.scope = scope;
        this.dimens = dimens;
        this.color = color;
        this.lineCount = lineCount;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        LoadingIndicator.LoadingDots(this.scope, this.dimens, this.color, this.lineCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
