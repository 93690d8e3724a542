/*
 * Captures the arguments for one MediaListScreen call so that Compose can call it again as a
 * function of a composer and change flags. Each invoke casts the first argument to a Composer,
 * ignores the change argument it is passed, and forwards the nine captured values unchanged.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda8 implements Function2 {
    public final String title;
    public final DimensionPair state;
    public final List items;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onItemClick;
    public final Function1 onDismiss;
    public final KboOtherGameViewModel theme;

    /**
     * The flags parameter is accepted but not stored, and only the nine captured values reach the
     * screen.
     */
    public ComposeLambda8(String title, DimensionPair state, List items, Function1 onChange, Function1 onSelect, Function0 onConfirm, Function0 onItemClick, Function1 onDismiss, KboOtherGameViewModel theme, int flags) {
        this.title = title;
        this.state = state;
        this.items = items;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change mask is derived from the constant 65 on every call rather than from
        // changedArg, so each recomposition gives the screen the same mask.
        int changed = ComposeUtils2.updateChangedFlags(65);
        ComposeWidgets.MediaListScreen(title, state, this.items, onChange, this.onSelect, onConfirm, onItemClick, onDismiss, this.theme, composer, changed);
        // Kotlin's Function2 contract needs an object result, so the call returns Unit.
        return Unit.INSTANCE;
    }
}
