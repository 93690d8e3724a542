/*
 * Replays one stored composable call, picked by kind, passing the stored flag, the Modifier and
 * interleaveBits of changed with its lowest bit set. Kinds 0 and 1 have their own targets, and any
 * other kind reaches RenderAdBadge.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegateInvoker implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Modifier context;
    public final int changed;

    /**
     * kind is the last constructor argument and changed the one before it.
     */
    public ComposeDelegateInvoker(boolean z, Modifier combinableContext, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.context = combinableContext;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.kind;
        boolean z = this.flag;
        int i2 = this.changed;
        Modifier combinableContext = this.context;
        switch (i) {
            case 0:
                // These targets take the computed int first, then the Composer, the Modifier and
                // the flag, unlike the field order.
                ActivityUtils.DownloadSelectionIcon(ComposeUtils2.interleaveBits(i2 | 1), composer, combinableContext, z);
                return Unit.INSTANCE;
            case 1:
                ContentDividers.drawSpacer(ComposeUtils2.interleaveBits(i2 | 1), composer, combinableContext, z);
                return Unit.INSTANCE;
            default:
                ChipRowComposables.RenderAdBadge(ComposeUtils2.interleaveBits(i2 | 1), composer, combinableContext, z);
                return Unit.INSTANCE;
        }
    }
}
