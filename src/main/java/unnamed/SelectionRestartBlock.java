package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes DownloadSelectionIcon (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SelectionRestartBlock implements Function2<Composer, Integer, Unit> {
    private final int a0;
    private final Modifier a1;
    private final boolean a2;
    private final int kind;

    public SelectionRestartBlock(int a0, Modifier a1, boolean a2, int kind) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            case 0: ActivityUtils.DownloadSelectionIcon(RecomposeScopeImplKt.updateChangedFlags(a0 | 1), composer, a1, a2); break;
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
