/*
 * Reruns ActivityUtils.DownloadSmallChevronRightIcon with the long, modifier and changed bits
 * captured at construction whenever Compose restarts the scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes DownloadSmallChevronRightIcon (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ColorRestartBlock implements Function2<Composer, Integer, Unit> {
    // a2 is the changed bits of the original call, and kind picks the target.
    private final long a0;
    private final Modifier a1;
    private final int a2;
    private final int kind;

    public ColorRestartBlock(long a0, Modifier a1, int a2, int kind) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Only kind 2 has a target; any other kind throws IllegalStateException at its first
        // restart. OR-ing 1 into a2 sets the force bit before updateChangedFlags.
        switch (kind) {
            case 2: ActivityUtils.DownloadSmallChevronRightIcon(a0, a1, composer, RecomposeScopeImplKt.updateChangedFlags(a2 | 1)); break;
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
