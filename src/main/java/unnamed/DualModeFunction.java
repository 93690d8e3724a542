/*
 * Composable lambda that draws an action row for one item, in compact or full form. The form is
 * fixed by which constructor ran. invoke takes a Composer and an Integer and always forwards the
 * same scope, item, enabled flag and three callbacks. Only the callee changes: CompactActionRow in
 * mode 0 and ActionRow otherwise.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualModeFunction implements Function2 {
    /**
     * 0 selects CompactActionRow and any other value selects ActionRow; only the constructors set
     * it, and each uses a fixed value.
     */
    public final int mode;
    public final ReceiverActionFunction scope;
    public final boolean enabled;
    public final ActionItemModel item;
    public final Function0 onFirstAction;
    public final Function1 onSecondAction;
    public final Function0 onThirdAction;
    /**
     * Compose change flags from the caller; invoke sets their lowest bit and passes the result
     * through updateChangedFlags before calling the row.
     */
    public final int changed;

    /**
     * This overload takes the callbacks in the order Function0, Function1, Function0, which sets
     * it apart from the other constructor; it sets mode 1 for the full row.
     */
    public DualModeFunction(ReceiverActionFunction scope, boolean enabled, ActionItemModel item, Function0 onFirstAction, Function1 onSecondAction, Function0 onThirdAction, int changed) {
        this.mode = 1;
        this.scope = scope;
        this.enabled = enabled;
        this.item = item;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        int changed = this.changed;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    BorderKt.CompactActionRow(ComposeUtilsKt.updateChangedFlags(changed | 1), composer, this.scope, this.item, this.onFirstAction, this.onThirdAction, this.onSecondAction, this.enabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    BorderKt.ActionRow(ComposeUtilsKt.updateChangedFlags(changed | 1), composer, this.scope, this.item, this.onFirstAction, this.onThirdAction, this.onSecondAction, this.enabled);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This overload takes the Function1 callback first and sets mode 0 for the compact row; the
     * fields are filled the same way as in the other constructor.
     */
    public DualModeFunction(ReceiverActionFunction scope, boolean enabled, ActionItemModel item, Function1 onSecondAction, Function0 onFirstAction, Function0 onThirdAction, int changed) {
        this.mode = 0;
        this.scope = scope;
        this.enabled = enabled;
        this.item = item;
        this.onSecondAction = onSecondAction;
        this.onFirstAction = onFirstAction;
        this.onThirdAction = onThirdAction;
        this.changed = changed;
    }
}
