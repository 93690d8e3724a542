/*
 * Dialog result handlers for a LiveVo reservation: given a TdsDialogResult, they send callback an
 * ExecuteReservation built from the item's code and broadcast start time, then set state to null.
 * Kind 0 passes false as the third argument and every other kind passes true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleClickHandler implements Function1 {
    public final int kind; public final Function1 callback; public final LiveVo item; public final MutableState state;

    public ToggleClickHandler(final Function1 callback, final LiveVo item, final MutableState state, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.kind) {
            case 0: {
                final TdsDialogResult tdsDialogResult = (TdsDialogResult)p0;
                // The result is only checked for null; a null result throws before anything is
                // sent.
                tdsDialogResult.getClass();
                this.callback.invoke(new ExecuteReservation(this.item.getCode(), this.item.getBroadcastStartTime(), false));
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                final TdsDialogResult tdsDialogResult2 = (TdsDialogResult)p0;
                tdsDialogResult2.getClass();
                this.callback.invoke(new ExecuteReservation(this.item.getCode(), this.item.getBroadcastStartTime(), true));
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
