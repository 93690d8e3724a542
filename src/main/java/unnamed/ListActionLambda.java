/*
 * Re-invokes one of three list composables with arguments captured at construction. Type 0 draws
 * ListComposables.MultiBandColumn, 1 draws MultiBandRow, and any other type draws
 * ChannelFactory2.EventItem. payload and data are stored untyped and cast in invoke to what the
 * chosen composable needs, so a type must be paired with matching values. The received Integer is
 * ignored, and flags come from changed | 1.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int type;
    public final int firstIndex;
    public final int secondIndex;
    /**
     * An ArrayList for types 0 and 1 and a String for the event item, cast again on each invoke.
     */
    public final Serializable payload;
    /**
     * A MultiBand for types 0 and 1, an AbstractEvent otherwise.
     */
    public final Object data;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int changed;

    /**
     * Fixes type 2, so this instance always draws EventItem with the given string and event.
     */
    public ListActionLambda(int i, int i2, String str, AbstractEvent abstractEvent, Function1 function1, Function1 function12, int i3) {
        this.type = 2;
        this.firstIndex = i;
        this.secondIndex = i2;
        this.payload = str;
        this.data = abstractEvent;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        int i2 = this.changed;
        Object obj3 = this.data;
        Serializable serializable = this.payload;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) serializable;
                MultiBand multiBand = (MultiBand) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is always set before the call: a stored changed of 4 passes 5 to c47.S.
                int flags = c47.S(i2 | 1);
                ListComposables.MultiBandColumn(arrayList, multiBand, this.firstIndex, this.secondIndex, this.firstCallback, this.secondCallback, composer, flags);
                return Unit.INSTANCE;
            case 1:
                ArrayList arrayList3 = (ArrayList) serializable;
                MultiBand multiBand2 = (MultiBand) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = c47.S(i2 | 1);
                ListComposables.MultiBandRow(arrayList3, multiBand2, this.firstIndex, this.secondIndex, this.firstCallback, this.secondCallback, composer2, flags2);
                return Unit.INSTANCE;
            default:
                String str = (String) serializable;
                AbstractEvent abstractEvent = (AbstractEvent) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = c47.S(i2 | 1);
                ChannelFactory2.EventItem(this.firstIndex, this.secondIndex, str, abstractEvent, this.firstCallback, this.secondCallback, composer3, flags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * type comes from the last argument, 0 for a column and 1 for a row; for example (list, band,
     * 2, 7, a, b, 4, 1) draws MultiBandRow with indexes 2 and 7.
     */
    public ListActionLambda(ArrayList arrayList, MultiBand multiBand, int i, int i2, Function1 function1, Function1 function12, int i3, int i4) {
        this.type = i4;
        this.payload = arrayList;
        this.data = multiBand;
        this.firstIndex = i;
        this.secondIndex = i2;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.changed = i3;
    }
}
