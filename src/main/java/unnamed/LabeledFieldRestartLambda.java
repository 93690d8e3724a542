/*
 * Keeps the arguments of one labeledField call and, when the composer runs this as that scope's
 * restart block, calls labeledField again with them. The value and callbacks are passed back
 * unchanged, and only the two changed masks are rewritten. The Integer argument the composer
 * passes is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of ComposeWidgetsKt.labeledField: recomposes it with the captured arguments, the caller's changed bits and the force bit. */
public final class LabeledFieldRestartLambda implements Function2<Composer, Integer, Unit> {
    public final String value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final Modifier modifier;
    public final int startPadding;
    public final boolean trailingContent;
    public final int heightDp;
    public final Function0 mask;
    /**
     * Changed bits of the first parameter group; invoke sets bit 1, the force bit, on this mask
     * only.
     */
    public final int changed;
    /**
     * The second group of changed bits, passed through updateChangedFlags without the force bit.
     */
    public final int changed1;

    public LabeledFieldRestartLambda(String value, Function1 onValueChange, String placeholder, Modifier modifier, int startPadding, boolean trailingContent, int heightDp, Function0 mask, int changed, int changed1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.trailingContent = trailingContent;
        this.heightDp = heightDp;
        this.mask = mask;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // For example, a stored changed of 4 goes in as updateChangedFlags(5), while changed1 goes
        // in as updateChangedFlags(changed1).
        ComposeWidgetsKt.labeledField(this.value, this.onValueChange, this.placeholder, this.modifier, this.startPadding, this.trailingContent, this.heightDp, this.mask, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
