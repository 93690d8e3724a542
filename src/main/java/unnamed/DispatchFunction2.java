/*
 * Restarts EpisodePickerSheet with six captured values when invoked with a Composer and an
 * Integer. Both kind branches make the identical call, so kind does not change the outcome. The
 * flags are always the constant 24577 passed through updateChangedFlags, never a captured value.
 * The Integer argument is only cast and checked for null through getClass, then ignored, so a null
 * throws NullPointerException.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function1 callback;
    public final Function0 action;
    public final Modifier modifier;
    public final FetchState state;
    public final ItemList3 target;

    public DispatchFunction2(ItemList3 itemList3, boolean z, Function1 function1, Function0 function0, Modifier combinableContext, FetchState fetchState, int i, int i2) {
        this.kind = i2;
        this.target = itemList3;
        this.flag = z;
        this.callback = function1;
        this.action = function0;
        this.modifier = combinableContext;
        this.state = fetchState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                EpisodePickerKt.EpisodePickerSheet(this.target, this.flag, this.callback, this.action, this.modifier, this.state, composer, ComposeUtils2.updateChangedFlags(24577));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EpisodePickerKt.EpisodePickerSheet(this.target, this.flag, this.callback, this.action, this.modifier, this.state, composer2, ComposeUtils2.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }
}
