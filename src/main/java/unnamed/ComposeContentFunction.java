/*
 * Restart lambda that re-runs one of two composables with a captured list and callback. Kind 0
 * calls ChannelCards.render; every other kind calls ContentHelperExt.divider.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final int kind;
    public final List list;
    public final Function1 callback;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is ORed into the captured changed mask before it is normalised
                // with updateChangedFlags. Both branches do this in the same way.
                ChannelCards.render(this.list, this.callback, composer, ComposeUtils2.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentHelperExt.divider(this.list, this.callback, composer2, ComposeUtils2.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the field order: i becomes changed and i2 becomes kind.
     */
    public ComposeContentFunction(List list, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.list = list;
        this.callback = function1;
        this.changed = i;
    }
}
