/*
 * Composable lambda that calls MultiBandContent.render again with its captured arguments. The
 * Composer arrives as the first argument; the second argument is unboxed but not otherwise used.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    public final int variant;
    public final MultiBand uiState;
    public final int index;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final int changed;

    public ComposeContentWrapper(int variant, int index, int changed, MultiBand uiState, Function1 onSelect, Function1 onDismiss) {
        this.variant = variant;
        this.uiState = uiState;
        this.index = index;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 1 in the changed flags, the Compose convention for a forced call, makes
        // render run again rather than being skipped.
        MultiBandContent.render(this.variant, this.uiState, this.index, this.onSelect, this.onDismiss, (Composer) obj, ComposeUtils2.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
