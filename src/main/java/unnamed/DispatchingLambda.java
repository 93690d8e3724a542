/*
 * Compose restart lambda that calls one of two LoadingIndicator composables again with the
 * captured modifier, shape and progress. Variant 0 draws LoadingDot, and any other variant draws
 * LoadingBar.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingLambda implements Function2 {
    public final int variant;
    public final TvingSkeletonScopeImpl modifier;
    public final ShortcutItemDimens shape;
    public final float progress;
    /**
     * Changed-flag bits captured from the original call. They are reused in place of the int
     * argument passed to invoke.
     */
    public final int changedFlags;

    public DispatchingLambda(TvingSkeletonScopeImpl modifier, ShortcutItemDimens shape, float progress, int changedFlags, int i) {
        this.variant = i;
        this.modifier = modifier;
        this.shape = shape;
        this.progress = progress;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The lowest bit is forced on before updateChangedFlags runs, so a captured 6 is
                // passed as 7.
                int flags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
                TvingSkeletonScopeImpl modifier = this.modifier;
                ShortcutItemDimens shape = this.shape;
                LoadingIndicator.LoadingDot(modifier, shape, this.progress, composer, flags);
                return Unit.INSTANCE;
            // Any variant other than 0 reaches this branch and draws the bar.
            default:
                int flags2 = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
                TvingSkeletonScopeImpl modifier2 = this.modifier;
                ShortcutItemDimens shape2 = this.shape;
                LoadingIndicator.LoadingBar(modifier2, shape2, this.progress, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
