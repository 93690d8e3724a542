/*
 * Composable content lambda that renders the stored overlay with its callback. The composer comes
 * from the first argument. The second argument must be an Integer and is only unboxed. The changed
 * flags passed on derive from 7.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueHolderContent implements Function2 {
    public final int variant;
    public final ContentOverlay holder;
    public final Function0 callback;

    public ValueHolderContent(ContentOverlay valueHolder, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.holder = valueHolder;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches behave the same, so variant does not change the outcome; each returns
        // Unit.
        switch (i) {
            case 0:
                int flags = ComposeUtils2.updateChangedFlags(7);
                holder.render(callback, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = ComposeUtils2.updateChangedFlags(7);
                holder.render(callback, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
