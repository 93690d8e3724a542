/*
 * Keeps the last two arguments and the changed flags of ListUtils.BottomSheetDialog so the
 * composition can call it again with them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.*;

/** Recomposes BottomSheetDialog (chosen by kind) with the arguments it last had. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SheetDialogRestart implements Function2<Composer, Integer, Unit> {
    private final Function0 a0;
    private final Function2 a1;
    private final int a2;

    public SheetDialogRestart(Function0 a0, Function2 a1, int a2) {
        this.a0 = a0; this.a1 = a1; this.a2 = a2;
    }

    @Override
    public Unit invoke(Composer composer, Integer unused) {
        // Setting the lowest changed bit marks this call as forced, so the dialog does not skip
        // recomposing.
        ListUtils.BottomSheetDialog(a0, a1, composer, RecomposeScopeImplKt.updateChangedFlags(a2 | 1));
        return Unit.INSTANCE;
    }
}
