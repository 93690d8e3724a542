package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes DeleteRow (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DeleteRowRestart implements Function2<Composer, Integer, Unit> {
    private final int a0;
    private final Modifier a1;
    private final Function0 a2;

    public DeleteRowRestart(int a0, Modifier a1, Function0 a2) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        ListUtils.DeleteRow(RecomposeScopeImplKt.updateChangedFlags(a0 | 1), composer, a1, a2);
        return Unit.INSTANCE;
    }
}
