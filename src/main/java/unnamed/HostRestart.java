/*
 * Stores four untyped arguments with change flags, and on each invoke casts them back to the
 * chosen ListUtils composable's parameter types and calls it. The slot order differs per kind, so
 * a caller must fill the slots in that composable's own parameter order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes ListUtils' sheet host (kind 18) or entry screen (kind 27) with the arguments it last had. */
@SuppressWarnings("rawtypes")
public final class HostRestart implements Function2<Composer, Integer, Unit> {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final int changed;
    private final int kind;

    public HostRestart(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Bit 0 of the changed flags is Compose's force bit, and updateChangedFlags adjusts the
        // rest for the restarted call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 18) {
            ListUtils.SheetHost((SheetModel) first, (Modifier) second, (Function0) third, (Function1) fourth, composer, flags);
        } else if (kind == 27) {
            ListUtils.EntryScreen((ScreenEntry) first, (Function1) second, (Modifier) third, (ScreenViewModel) fourth, composer, flags);
        } else {
            // Any other kind fails at once instead of casting the slots to the wrong types.
            throw new IllegalStateException("unknown host " + kind);
        }
        return Unit.INSTANCE;
    }
}
