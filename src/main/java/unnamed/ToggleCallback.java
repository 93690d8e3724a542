/*
 * Wraps a Toggle in a one-argument callback: mode 0 returns whether it is unlocked, and other
 * modes forward a position to its handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {
    public final int mode;
    public final Toggle owner;

    public ToggleCallback(Toggle toggle, int i) {
        this.mode = i;
        this.owner = toggle;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Toggle toggle = this.owner;
        switch (i) {
            case 0:
                ((Payload) obj).getClass();
                return !toggle.locked;
            default:
                // Only the low 32 bits are kept, so 0x100000005 gives 5, and results of zero or
                // below are dropped.
                int position = (int) (((LongValue) obj).value & 4294967295L);
                if (position > 0) {
                    toggle.handler.onPositionChanged(position);
                }
                return Unit.INSTANCE;
        }
    }
}
