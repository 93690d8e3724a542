/*
 * Holds the arguments of one optionItem call and replays them when Compose restarts that call's
 * scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restart block of ComposeWidgetsKt.optionItem: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class OptionItemRestartLambda implements Function2<Composer, Integer, Unit> {
    public final Object value;
    public final List options;
    public final Function3 labelFor;
    public final String placeholder;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * The caller's changed bits as they were when captured; invoke adds bit 1 to them before each
     * replay.
     */
    public final int changed;
    public final int kind;

    public OptionItemRestartLambda(Object value, List options, Function3 labelFor, String placeholder, Function1 onSelect, Modifier modifier, int changed, int kind) {
        this.value = value;
        this.options = options;
        this.labelFor = labelFor;
        this.placeholder = placeholder;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Forwards the captured arguments to optionItem in the order they were stored, with the
        // converted flags last. Each call returns Unit.
        ComposeWidgetsKt.optionItem(this.value, this.options, this.labelFor, this.placeholder, this.onSelect, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
