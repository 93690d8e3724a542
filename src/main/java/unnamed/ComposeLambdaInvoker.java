/*
 * Replays a filter-tab composable with a stored filter, selection callback and Modifier. Kind 0
 * draws FilterChips and any other kind draws PurchaseFilterTabs.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {
    public final int kind;
    public final HistoryFilter filterType;
    public final Function1 onSelect;
    public final Modifier context;

    public ComposeLambdaInvoker(HistoryFilter filterType2, Function1 function1, Modifier combinableContext, int i, int i2) {
        this.kind = i2;
        this.filterType = filterType2;
        this.onSelect = function1;
        this.context = combinableContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast only to throw on null or a wrong type; its value is not
        // passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.kind;
        Modifier combinableContext = this.context;
        switch (i) {
            case 0:
                // Both branches pass the fixed value interleaveBits(1) as the last argument and
                // take the Composer as their fourth argument.
                ComposeUiUtils.FilterChips(this.filterType, this.onSelect, combinableContext, composer, ComposeUtils2.interleaveBits(1));
                return Unit.INSTANCE;
            default:
                PurchaseHistoryScreens.PurchaseFilterTabs(this.filterType, this.onSelect, combinableContext, composer, ComposeUtils2.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}
