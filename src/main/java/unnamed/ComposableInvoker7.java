/*
 * Function2 that re-runs DrawIconRow with the captured color, size and defaults, using the
 * composer it is given.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker7 implements Function2 {

    public final long color;
    public final float size;
    public final int changed;
    public final int defaults;

    public ComposableInvoker7(long color, float size, int changed, int defaults) {
        super();
        this.color = color;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Composer composer = (Composer) object;
        ((Integer) p1).getClass();
        // Bit 1 is forced on in the captured changed mask before it is passed through
        // updateChangedFlags.
        int flags = ComposeUtils2.updateChangedFlags(this.changed | 1);
        ComposeViewUtils.DrawIconRow(this.color, this.size, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
