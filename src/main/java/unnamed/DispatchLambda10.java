/*
 * A two-argument function invoked with a Composer and an Integer. It renders
 * TvingUiHelper.ModalTopBar when kind is 0, or ComposeScreen.ContentWithTabs for any other kind.
 * Both calls get the stored owner, callback and modifier plus the value of
 * ComposeUtils2.interleaveBits(1).
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda10 implements Function2 {
    public final int kind;
    public final BaseListGroups owner;
    public final Modifier scope;
    public final Function1 callback;

    /**
     * The fourth argument is ignored; only the fifth selects which composable invoke renders.
     */
    public DispatchLambda10(BaseListGroups owner, Function1 callback, Modifier scope, int i, int i2) {
        this.kind = i2;
        this.owner = owner;
        this.callback = callback;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                TvingUiHelper.ModalTopBar(this.owner, this.callback, this.scope, composer, ComposeUtils2.interleaveBits(1));
                return Unit.INSTANCE;
            default:
                ComposeScreen.ContentWithTabs(this.owner, this.callback, this.scope, composer, ComposeUtils2.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}
