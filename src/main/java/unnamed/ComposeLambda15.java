/*
 * Packs the arguments of one of three composable calls into a Function2 that, given a Composer,
 * makes the call and returns Unit. Each constructor fixes kind and decides what the shared fields
 * hold. lambda is a Function1 for kinds 0 and 1 but a String for kind 2, and param is an ItemList3
 * or a Painter.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda15 implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changedFlags;
    public final Object lambda;
    public final Object param;
    public final long value;

    public ComposeLambda15(int changedFlags, Function1 function1, ItemList3 item, Modifier feed, long value,
            int i) {
        this.kind = 1;
        this.changedFlags = changedFlags;
        this.lambda = function1;
        this.param = item;
        this.modifier = feed;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind is set only by the constructors: 0 by the one starting with a long, 1 by the one
        // starting with an int, and 2 by the Painter one.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ItemList3 item = (ItemList3) this.param;
                ItemBindings.itemRow(this.value, item, (Function1) this.lambda, this.modifier, composer, ComposeUtils2.interleaveBits(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                Function1 function1 = (Function1) lambda;
                ItemList3 item2 = (ItemList3) this.param;
                // Unlike kinds 0 and 2, this passes the stored changedFlags as the first argument.
                // It also sends a fixed 3121 through interleaveBits as the flags, instead of ORing
                // 1 into changedFlags.
                ListComposables.listRow(changedFlags, function1, item2, this.modifier, value, composer2, ComposeUtils2.interleaveBits(3121));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                IconComposables.icon((Painter) param, (String) lambda,
                        modifier, value, composer3, ComposeUtils2.interleaveBits(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda15(long value, ItemList3 item, Function1 function1, Modifier feed, int h) {
        this.kind = 0;
        this.value = value;
        this.param = item;
        this.lambda = function1;
        this.modifier = feed;
        this.changedFlags = h;
    }

    public ComposeLambda15(Painter painter, String str, Modifier m, long color, int flags) {
        this.kind = 2;
        this.param = painter;
        this.lambda = str;
        this.modifier = m;
        this.value = color;
        this.changedFlags = flags;
    }
}
