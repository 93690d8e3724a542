/*
 * Serves as a restart lambda: invoking it with a composer calls ComposeLayoutHelperKt.PosterImage
 * again with the stored arguments a0 to a4. Kind 3 is the only case; any other kind throws
 * IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes PosterImage (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PosterImageRestart implements Function2<Composer, Integer, Unit> {
    private final String a0;
    private final Modifier a1;
    private final String a2;
    private final int a3;
    private final int a4;
    private final int kind;

    public PosterImageRestart(String a0, Modifier a1, String a2, int a3, int a4, int kind) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2; this.a3 = a3; this.a4 = a4; this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        switch (kind) {
            // ORing in 1 sets the lowest changed bit, which Compose reads as a forced
            // recomposition, so PosterImage runs rather than skipping.
            case 3: ComposeLayoutHelperKt.PosterImage(a0, a1, a2, composer, RecomposeScopeImplKt.updateChangedFlags(a3 | 1), a4); break;
            default: throw new IllegalStateException("unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
