/*
 * Adapts a float amount to a two-argument Compose content lambda. Mode 0 calls ChipSpacing, and
 * any other mode calls SectionSeparator; each call gets a flags value from a fixed constant
 * instead of the incoming flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeInvoker implements Function2 {
    public final int mode;
    public final float amount;

    public ModeInvoker(int i, float f, int mode) {
        this.mode = mode;
        this.amount = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (mode) {
            case 0:
                int flags = ComposeUtils2.updateChangedFlags(7);
                ChipRowComposables.ChipSpacing(this.amount, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = ComposeUtils2.updateChangedFlags(1);
                ComposeWidgets.SectionSeparator(this.amount, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
