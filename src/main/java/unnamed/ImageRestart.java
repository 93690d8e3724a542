package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes StillCutImage (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageRestart implements Function2<Composer, Integer, Unit> {
    private final int a0;
    private final Modifier a1;
    private final String a2;
    private final boolean a3;
    private final int kind;

    public ImageRestart(int a0, Modifier a1, String a2, boolean a3, int kind) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            case 17: ListUtils.StillCutImage(RecomposeScopeImplKt.updateChangedFlags(a0 | 1), composer, a1, a2, a3); break;
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
