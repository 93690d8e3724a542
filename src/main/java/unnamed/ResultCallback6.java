/*
 * Handles a value callback by resetting the holder's index to 0 and then reporting an action. Kind
 * 0 reports PrimaryAction, and any other kind reports SecondaryAction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback6 implements Function1 {
    public final int kind;
    public final ActionHandler2 holder;
    public final Function1 callback;

    public ResultCallback6(ActionHandler2 actionHandler2, Function1 function1, int i) {
        this.kind = i;
        this.holder = actionHandler2;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Function1 callback = this.callback;
        ActionHandler2 holder = this.holder;
        // The argument must be an OffsetValue or null, or the cast throws ClassCastException; the
        // holder must be an IndexHolder for the same reason.
        OffsetValue offsetValue = (OffsetValue) value;
        switch (kind) {
            case 0:
                ((IndexHolder) holder).setIndex(0);
                callback.invoke(PrimaryAction.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((IndexHolder) holder).setIndex(0);
                callback.invoke(SecondaryAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
