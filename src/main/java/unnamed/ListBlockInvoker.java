/*
 * Function2 restart lambda for the match schedule date list. Given a Composer and a boxed Integer,
 * it calls renderDateList with the captured list, index, item id and callback. Both modes make the
 * identical call.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListBlockInvoker implements Function2 {
    public final int mode;
    public final List items;
    public final int index;
    public final ItemId owner;
    public final Function1 block;

    public ListBlockInvoker(List list, int i, ItemId channelType, Function1 function1, int i2, int i3) {
        this.mode = i3;
        this.items = list;
        this.index = i;
        this.owner = channelType;
        this.block = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The boxed Integer is only null-checked through getClass, and its value is never
                // used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags are always recomputed from the constant 1, whatever Integer was passed in.
                MatchScheduleUi.renderDateList(this.items, this.index, this.owner, this.block, composer, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MatchScheduleUi.renderDateList(this.items, this.index, this.owner, this.block, composer2, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
