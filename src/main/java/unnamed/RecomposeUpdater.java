/*
 * Replays one of five composables with the stored ContentArgs and Modifier when invoked with a
 * Composer and an Integer. Kinds 0 to 3 select ScrollbarIndicator, ShortsCardRow, SkeletonCard and
 * ThumbnailAspect; any other kind selects FixedSpacer. Each returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater implements Function2 {
    public final int kind;
    public final ContentArgs args;
    public final Modifier context;
    public final int changed;

    /**
     * changed is the third argument and kind the fourth, the reverse of their field declaration
     * order.
     */
    public RecomposeUpdater(ContentArgs contentArgs, Modifier combinableContext, int i, int i2) {
        this.kind = i2;
        this.args = contentArgs;
        this.context = combinableContext;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and null-checked. The value forwarded is always
        // interleaveBits of changed with bit 0 set, e.g. changed 2 gives interleaveBits(3).
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.kind;
        ContentArgs contentArgs = this.args;
        int i2 = this.changed;
        Modifier combinableContext = this.context;
        switch (i) {
            case 0:
                ComponentLocator.ScrollbarIndicator(contentArgs, combinableContext, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                PurchaseHistoryScreens.ShortsCardRow(contentArgs, combinableContext, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                ComposeWidgets.SkeletonCard(contentArgs, combinableContext, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                ComposeWidgets.ThumbnailAspect(contentArgs, combinableContext, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
            default:
                SpacerComposables.FixedSpacer(contentArgs, combinableContext, composer, ComposeUtils2.interleaveBits(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
