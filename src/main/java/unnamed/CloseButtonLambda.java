/*
 * Re-invokes one of two composables with the captured host, dismiss callback and flags: variant 0
 * calls ChatHelper.CloseButton, and any other variant calls GenericAlertKt.GenericAlert.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonLambda implements Function2 {

    public final int variant;
    public final Function0 onDismiss;
    public final int changed;
    public final DialogHost host;

    public CloseButtonLambda(DialogHost host, Function0 onDismiss, int changed, int variant) {
        this.variant = variant;
        this.host = host;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {

        // Bit 0 is set on the stored flags before both branches pass them through
        // ComposeU0.updateChangedFlags.
        final int flags = this.changed | 1;
        switch (this.variant) {
            case 0:
                ChatHelper.CloseButton(this.host, this.onDismiss, (Composer) obj, ComposeU0.updateChangedFlags(flags));
                return Unit.INSTANCE;
            // Every variant other than 0, negative values included, lands here.
            default:
                GenericAlertKt.GenericAlert(this.host, this.onDismiss, (Composer) obj, ComposeU0.updateChangedFlags(flags));
                return Unit.INSTANCE;
        }
    }
}
